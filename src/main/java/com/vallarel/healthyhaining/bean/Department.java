/*
 * Pairs a ksdm string with a ksmc string; both stay null until set and are stored exactly as
 * passed.
 */
package com.vallarel.healthyhaining.bean;

public class Department {
	private String ksdm;
	private String ksmc;

	public String getKsdm() {
		return ksdm;
	}

	public void setKsdm(String ksdm) {
		this.ksdm = ksdm;
	}

	public String getKsmc() {
		return ksmc;
	}

	public void setKsmc(String ksmc) {
		this.ksmc = ksmc;
	}
}
