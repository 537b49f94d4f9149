/*
 * Holds xmmc, jg, ckz and dw as independent strings; nothing here parses jg or ckz or compares one
 * with the other.
 */
package com.vallarel.healthyhaining.bean;

public class Jyxq {
	private String xmmc;
	private String jg;
	private String ckz;
	private String dw;

	public String getXmmc() {
		return xmmc;
	}

	public void setXmmc(String xmmc) {
		this.xmmc = xmmc;
	}

	public String getJg() {
		return jg;
	}

	public void setJg(String jg) {
		this.jg = jg;
	}

	public String getCkz() {
		return ckz;
	}

	public void setCkz(String ckz) {
		this.ckz = ckz;
	}

	public String getDw() {
		return dw;
	}

	public void setDw(String dw) {
		this.dw = dw;
	}
}
