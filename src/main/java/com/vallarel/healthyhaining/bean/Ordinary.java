/*
 * Pairs a ysdm string with a ysmc string, both stored as given with no checks.
 */
package com.vallarel.healthyhaining.bean;

public class Ordinary {
	private String ysdm;
	private String ysmc;

	public String getYsdm() {
		return ysdm;
	}

	public void setYsdm(String ysdm) {
		this.ysdm = ysdm;
	}

	public String getYsmc() {
		return ysmc;
	}

	public void setYsmc(String ysmc) {
		this.ysmc = ysmc;
	}
}
