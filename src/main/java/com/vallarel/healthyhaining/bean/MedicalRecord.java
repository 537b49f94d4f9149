/*
 * Five strings, tjbh through tjjgmc, each behind a getter and setter that pass values through
 * unchanged.
 */
package com.vallarel.healthyhaining.bean;

public class MedicalRecord {
	/**
	 * StudentMedicalRecord declares a tjbh field too; the two classes share no type, so nothing
	 * here converts between them.
	 */
	private String tjbh;
	private String zjrq;
	private String tjjgdm;
	private String tjlbmc;
	private String tjjgmc;

	public String getTjbh() {
		return tjbh;
	}

	public void setTjbh(String tjbh) {
		this.tjbh = tjbh;
	}

	public String getZjrq() {
		return zjrq;
	}

	public void setZjrq(String zjrq) {
		this.zjrq = zjrq;
	}

	public String getTjjgdm() {
		return tjjgdm;
	}

	public void setTjjgdm(String tjjgdm) {
		this.tjjgdm = tjjgdm;
	}

	public String getTjlbmc() {
		return tjlbmc;
	}

	public void setTjlbmc(String tjlbmc) {
		this.tjlbmc = tjlbmc;
	}

	public String getTjjgmc() {
		return tjjgmc;
	}

	public void setTjjgmc(String tjjgmc) {
		this.tjjgmc = tjjgmc;
	}
}
