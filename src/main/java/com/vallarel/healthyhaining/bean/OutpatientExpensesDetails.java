/*
 * Four independent uppercase-named strings; no field is derived from another, and each setter
 * assigns without this. because its parameter differs from the field only in case.
 */
package com.vallarel.healthyhaining.bean;

public class OutpatientExpensesDetails {
	private String FYMC;
	private String YLSL;
	private String FYDJ;
	private String HJJE;

	public String getFYMC() {
		return FYMC;
	}

	public void setFYMC(String fYMC) {
		FYMC = fYMC;
	}

	public String getYLSL() {
		return YLSL;
	}

	public void setYLSL(String yLSL) {
		YLSL = yLSL;
	}

	public String getFYDJ() {
		return FYDJ;
	}

	public void setFYDJ(String fYDJ) {
		FYDJ = fYDJ;
	}

	public String getHJJE() {
		return HJJE;
	}

	public void setHJJE(String hJJE) {
		HJJE = hJJE;
	}
}
