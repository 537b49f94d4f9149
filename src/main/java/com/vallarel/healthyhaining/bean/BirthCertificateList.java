/*
 * Carries one birth-record entry as three package-access Strings; sr stays text, so no date format
 * is checked when it is set.
 */
package com.vallarel.healthyhaining.bean;

public class BirthCertificateList {
	String csbh;   //出生编号
	String xm;//姓名
	String sr;//生日

	public String getCsbh() {
		return csbh;
	}
	public void setCsbh(String csbh) {
		this.csbh = csbh;
	}
	public String getXm() {
		return xm;
	}
	public void setXm(String xm) {
		this.xm = xm;
	}
	public String getSr() {
		return sr;
	}
	public void setSr(String sr) {
		this.sr = sr;
	}
	
	
}
