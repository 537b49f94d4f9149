/*
 * Three strings with accessors; ymmc shares its name with Vaccination's field and mzmc with
 * Mymz's, though values are stored independently.
 */
package com.vallarel.healthyhaining.bean;

public class Myyy {
	private String ymmc;
	private String yyrq;
	private String mzmc;

	public String getYmmc() {
		return ymmc;
	}

	public void setYmmc(String ymmc) {
		this.ymmc = ymmc;
	}

	public String getYyrq() {
		return yyrq;
	}

	public void setYyrq(String yyrq) {
		this.yyrq = yyrq;
	}

	public String getMzmc() {
		return mzmc;
	}

	public void setMzmc(String mzmc) {
		this.mzmc = mzmc;
	}
}
