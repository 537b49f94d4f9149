/*
 * Mutable holder of eight strings, id through phlink, each with a getter and setter that neither
 * convert nor validate.
 */
package com.vallarel.healthyhaining.bean;

public class DoctorList {
	/**
	 * Held as text like every other field here, so compare ids with equals, not ==.
	 */
	private String id;
	private String xm;
	private String xb;
	private String zc;
	private String zy;
	private String rq;
	private String bz;
	/**
	 * Stored as received; this class neither builds nor checks it.
	 */
	private String phlink;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getXm() {
		return xm;
	}

	public void setXm(String xm) {
		this.xm = xm;
	}

	public String getXb() {
		return xb;
	}

	public void setXb(String xb) {
		this.xb = xb;
	}

	public String getZc() {
		return zc;
	}

	public void setZc(String zc) {
		this.zc = zc;
	}

	public String getZy() {
		return zy;
	}

	public void setZy(String zy) {
		this.zy = zy;
	}

	public String getRq() {
		return rq;
	}

	public void setRq(String rq) {
		this.rq = rq;
	}

	public String getBz() {
		return bz;
	}

	public void setBz(String bz) {
		this.bz = bz;
	}

	public String getPhlink() {
		return phlink;
	}

	public void setPhlink(String phlink) {
		this.phlink = phlink;
	}
}
