/*
 * Six strings, YZMC through YYTJ, each read and written through a plain accessor pair with nothing
 * derived.
 */
package com.vallarel.healthyhaining.bean;

public class HospitalizationMedicineInfo {
	private String YZMC;
	private String YCSL;
	private String YCJL;
	private String YYDW;
	private String YYPC;
	private String YYTJ;

	public String getYZMC() {
		return YZMC;
	}

	/**
	 * Parameter yZMC differs from field YZMC in case, so in case-sensitive Java the bare
	 * assignment reaches the field; each setter here works the same way.
	 */
	public void setYZMC(String yZMC) {
		YZMC = yZMC;
	}

	public String getYCSL() {
		return YCSL;
	}

	public void setYCSL(String yCSL) {
		YCSL = yCSL;
	}

	public String getYCJL() {
		return YCJL;
	}

	public void setYCJL(String yCJL) {
		YCJL = yCJL;
	}

	public String getYYDW() {
		return YYDW;
	}

	public void setYYDW(String yYDW) {
		YYDW = yYDW;
	}

	public String getYYPC() {
		return YYPC;
	}

	public void setYYPC(String yYPC) {
		YYPC = yYPC;
	}

	public String getYYTJ() {
		return YYTJ;
	}

	public void setYYTJ(String yYTJ) {
		YYTJ = yYTJ;
	}
}
