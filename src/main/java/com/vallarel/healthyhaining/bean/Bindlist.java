/*
 * Three strings plus a select flag, with plain accessors; LoginUserCache keeps a list of these and
 * one current entry.
 */
package com.vallarel.healthyhaining.bean;

public class Bindlist {
	private String xm;
	private String sfzhm;
	private String bdzt;
	/**
	 * Primitive boolean, so it starts false and is never null.
	 */
	private boolean select;

	public String getXm() {
		return xm;
	}

	public void setXm(String xm) {
		this.xm = xm;
	}

	public String getSfzhm() {
		return sfzhm;
	}

	public void setSfzhm(String sfzhm) {
		this.sfzhm = sfzhm;
	}

	public String getBdzt() {
		return bdzt;
	}

	public void setBdzt(String bdzt) {
		this.bdzt = bdzt;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
