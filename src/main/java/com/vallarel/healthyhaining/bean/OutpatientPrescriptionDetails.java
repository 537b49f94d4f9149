/*
 * Eleven strings, cfhm through yytj, each behind a getter and setter with no conversion or checks.
 */
package com.vallarel.healthyhaining.bean;

/**
 * Only the implicit no-argument constructor exists, so every field starts null and must be filled
 * through its setter.
 */
public class OutpatientPrescriptionDetails {
	private String cfhm;
	private String cflx;
	private String cfts;
	private String ksys;
	private String ypmc;
	private String ypgg;
	/**
	 * ycjl, yypc and yytj match HospitalizationMedicineInfo's YCJL, YYPC and YYTJ only ignoring
	 * case, so the accessor names differ, for example getYcjl versus getYCJL.
	 */
	private String ycjl;
	private String yypc;
	private String ypsl;
	private String yyts;
	private String yytj;

	/**
	 * Returns the stored reference unchanged; null if setCfhm was never called.
	 */
	public String getCfhm() {
		return cfhm;
	}

	public void setCfhm(String cfhm) {
		this.cfhm = cfhm;
	}

	public String getCflx() {
		return cflx;
	}

	public void setCflx(String cflx) {
		this.cflx = cflx;
	}

	public String getCfts() {
		return cfts;
	}

	public void setCfts(String cfts) {
		this.cfts = cfts;
	}

	public String getKsys() {
		return ksys;
	}

	public void setKsys(String ksys) {
		this.ksys = ksys;
	}

	public String getYpmc() {
		return ypmc;
	}

	public void setYpmc(String ypmc) {
		this.ypmc = ypmc;
	}

	public String getYpgg() {
		return ypgg;
	}

	public void setYpgg(String ypgg) {
		this.ypgg = ypgg;
	}

	public String getYcjl() {
		return ycjl;
	}

	public void setYcjl(String ycjl) {
		this.ycjl = ycjl;
	}

	public String getYypc() {
		return yypc;
	}

	public void setYypc(String yypc) {
		this.yypc = yypc;
	}

	public String getYpsl() {
		return ypsl;
	}

	public void setYpsl(String ypsl) {
		this.ypsl = ypsl;
	}

	public String getYyts() {
		return yyts;
	}

	public void setYyts(String yyts) {
		this.yyts = yyts;
	}

	public String getYytj() {
		return yytj;
	}

	public void setYytj(String yytj) {
		this.yytj = yytj;
	}
}
