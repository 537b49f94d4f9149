/*
 * Vaccination with one extra string, MYBH; the five inherited fields stay private to Vaccination
 * and are reached only through its accessors.
 */
package com.vallarel.healthyhaining.bean;

public class Myxx extends Vaccination {
	private String MYBH;

	public String getMYBH() {
		return MYBH;
	}

	public void setMYBH(String mYBH) {
		MYBH = mYBH;
	}
}
