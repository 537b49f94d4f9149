/*
 * Keeps id, zxbt, cjrq and zxnr as strings; each setter stores its argument unchanged and each
 * getter returns that same reference.
 */
package com.vallarel.healthyhaining.bean;

public class InformationList {
	private String id;
	private String zxbt;
	private String cjrq;
	private String zxnr;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getZxbt() {
		return zxbt;
	}

	public void setZxbt(String zxbt) {
		this.zxbt = zxbt;
	}

	public String getCjrq() {
		return cjrq;
	}

	public void setCjrq(String cjrq) {
		this.cjrq = cjrq;
	}

	public String getZxnr() {
		return zxnr;
	}

	public void setZxnr(String zxnr) {
		this.zxnr = zxnr;
	}
}
