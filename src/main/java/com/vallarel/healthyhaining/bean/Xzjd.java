/*
 * Pairs dzdm with jdmc, both strings; Xzjw has the same dzdm field name paired with jwmc.
 */
package com.vallarel.healthyhaining.bean;

public class Xzjd {
	private String dzdm;
	private String jdmc;

	public String getDzdm() {
		return dzdm;
	}

	public void setDzdm(String dzdm) {
		this.dzdm = dzdm;
	}

	public String getJdmc() {
		return jdmc;
	}

	public void setJdmc(String jdmc) {
		this.jdmc = jdmc;
	}
}
