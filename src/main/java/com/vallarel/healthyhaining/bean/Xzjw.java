/*
 * Pairs dzdm with jwmc as strings; the shape matches Xzjd except for the second field.
 */
package com.vallarel.healthyhaining.bean;

public class Xzjw {
	private String dzdm;
	private String jwmc;

	public String getDzdm() {
		return dzdm;
	}

	public void setDzdm(String dzdm) {
		this.dzdm = dzdm;
	}

	public String getJwmc() {
		return jwmc;
	}

	public void setJwmc(String jwmc) {
		this.jwmc = jwmc;
	}
}
