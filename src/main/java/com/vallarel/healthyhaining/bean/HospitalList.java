/*
 * Pairs a hospital code field with its name as two Strings; nothing here links or validates them.
 */
package com.vallarel.healthyhaining.bean;

public class HospitalList {
	String ssyy;   //所属医院
	String yymc;//院名称
	public String getSsyy() {
		return ssyy;
	}
	public void setSsyy(String ssyy) {
		this.ssyy = ssyy;
	}
	public String getYymc() {
		return yymc;
	}
	public void setYymc(String yymc) {
		this.yymc = yymc;
	}
	
}
