/*
 * Holds one expense line as five uppercase-named Strings; ZJJE is stored as given, so setFYSL("2")
 * and setFYDJ("3.5") leave it null until setZJJE runs.
 */
package com.vallarel.healthyhaining.bean;

public class HospitalizationExpensesDetails {
	String FYRQ;   //费用日期
	String FYMC;//费用名称
	String FYSL;//费用数量
	String FYDJ;//费用单价
	String ZJJE;//总金额
	public String getFYRQ() {
		return FYRQ;
	}
	/**
	 * The parameter name differs from the field only in case, so FYRQ = fYRQ assigns the field
	 * without this.
	 */
	public void setFYRQ(String fYRQ) {
		FYRQ = fYRQ;
	}
	public String getFYMC() {
		return FYMC;
	}
	public void setFYMC(String fYMC) {
		FYMC = fYMC;
	}
	public String getFYSL() {
		return FYSL;
	}
	public void setFYSL(String fYSL) {
		FYSL = fYSL;
	}
	public String getFYDJ() {
		return FYDJ;
	}
	public void setFYDJ(String fYDJ) {
		FYDJ = fYDJ;
	}
	public String getZJJE() {
		return ZJJE;
	}
	public void setZJJE(String zJJE) {
		ZJJE = zJJE;
	}

	
}
