/*
 * Three strings; hnmzxh and yljg match OutpatientExpenses' HNMZXH and YLJG only ignoring case, so
 * their accessors differ, e.g. getHnmzxh versus getHNMZXH.
 */
package com.vallarel.healthyhaining.bean;

public class OutpatientPrescription {
	private String hnmzxh;
	private String zdmc;
	private String yljg;

	public String getHnmzxh() {
		return hnmzxh;
	}

	public void setHnmzxh(String hnmzxh) {
		this.hnmzxh = hnmzxh;
	}

	public String getZdmc() {
		return zdmc;
	}

	public void setZdmc(String zdmc) {
		this.zdmc = zdmc;
	}

	public String getYljg() {
		return yljg;
	}

	public void setYljg(String yljg) {
		this.yljg = yljg;
	}
}
