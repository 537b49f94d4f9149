/*
 * Holds one expert entry as three text values; zjjb stays a String, so a level such as "2" is not
 * ranked or checked here.
 */
package com.vallarel.healthyhaining.bean;

public class Expert {
	String zjdm;   //专家代码
	String zjxm;//专家姓名
	String zjjb;//专家级别

	public String getZjdm() {
		return zjdm;
	}
	public void setZjdm(String zjdm) {
		this.zjdm = zjdm;
	}
	public String getZjxm() {
		return zjxm;
	}
	public void setZjxm(String zjxm) {
		this.zjxm = zjxm;
	}
	public String getZjjb() {
		return zjjb;
	}
	public void setZjjb(String zjjb) {
		this.zjjb = zjjb;
	}

	
}
