/*
 * Five uppercase-named strings; setters assign without this. as each parameter differs from its
 * field only by case.
 */
package com.vallarel.healthyhaining.bean;

public class OutpatientExpenses {
	private String HNMZXH;
	private String SFRQ;
	private String FPHM;
	private String YLJG;
	private String ZJJE;

	/**
	 * Under the JavaBeans rule a name whose first two letters are capitals keeps its case, so
	 * getHNMZXH maps to property HNMZXH.
	 */
	public String getHNMZXH() {
		return HNMZXH;
	}

	public void setHNMZXH(String hNMZXH) {
		HNMZXH = hNMZXH;
	}

	public String getSFRQ() {
		return SFRQ;
	}

	public void setSFRQ(String sFRQ) {
		SFRQ = sFRQ;
	}

	public String getFPHM() {
		return FPHM;
	}

	public void setFPHM(String fPHM) {
		FPHM = fPHM;
	}

	public String getYLJG() {
		return YLJG;
	}

	public void setYLJG(String yLJG) {
		YLJG = yLJG;
	}

	public String getZJJE() {
		return ZJJE;
	}

	public void setZJJE(String zJJE) {
		ZJJE = zJJE;
	}
}
