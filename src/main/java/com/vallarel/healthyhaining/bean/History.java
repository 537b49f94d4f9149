/*
 * Holds one past-illness entry: a history text, a disease name and a confirmation date, all
 * Strings with get/set pairs.
 */
package com.vallarel.healthyhaining.bean;

public class History {
	String jws;   //疾病史
	String mc;//疾病名称
	String qrrq;//确认日期

	public String getJws() {
		return jws;
	}

	public void setJws(String jws) {
		this.jws = jws;
	}

	public String getMc() {
		return mc;
	}

	public void setMc(String mc) {
		this.mc = mc;
	}

	public String getQrrq() {
		return qrrq;
	}

	public void setQrrq(String qrrq) {
		this.qrrq = qrrq;
	}

}
