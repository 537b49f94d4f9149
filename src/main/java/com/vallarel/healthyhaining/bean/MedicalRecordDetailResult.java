/*
 * Holds two strings, tjjl and tjjy, each null until its setter stores the given value.
 */
package com.vallarel.healthyhaining.bean;

public class MedicalRecordDetailResult {
	private String tjjl;
	private String tjjy;

	public String getTjjl() {
		return tjjl;
	}

	public void setTjjl(String tjjl) {
		this.tjjl = tjjl;
	}

	public String getTjjy() {
		return tjjy;
	}

	public void setTjjy(String tjjy) {
		this.tjjy = tjjy;
	}
}
