/*
 * Three strings with accessors; each setter assigns without this. because its parameter differs
 * from the field only in letter case, which Java treats as a different name.
 */
package com.vallarel.healthyhaining.bean;

public class HospitalizationInfo {
	private String YLJG;
	private String CYZD;
	private String CYRQ;

	public String getYLJG() {
		return YLJG;
	}

	public void setYLJG(String yLJG) {
		YLJG = yLJG;
	}

	public String getCYZD() {
		return CYZD;
	}

	public void setCYZD(String cYZD) {
		CYZD = cYZD;
	}

	public String getCYRQ() {
		return CYRQ;
	}

	public void setCYRQ(String cYRQ) {
		CYRQ = cYRQ;
	}
}
