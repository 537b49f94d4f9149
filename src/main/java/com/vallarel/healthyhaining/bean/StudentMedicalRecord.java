/*
 * Three strings, tjbh, tjrq and tjdw, with plain accessors; tjbh shares its name with
 * MedicalRecord's field but the types are unrelated.
 */
package com.vallarel.healthyhaining.bean;

public class StudentMedicalRecord {
	private String tjbh;
	private String tjrq;
	private String tjdw;

	public String getTjbh() {
		return tjbh;
	}

	public void setTjbh(String tjbh) {
		this.tjbh = tjbh;
	}

	public String getTjrq() {
		return tjrq;
	}

	public void setTjrq(String tjrq) {
		this.tjrq = tjrq;
	}

	public String getTjdw() {
		return tjdw;
	}

	public void setTjdw(String tjdw) {
		this.tjdw = tjdw;
	}
}
