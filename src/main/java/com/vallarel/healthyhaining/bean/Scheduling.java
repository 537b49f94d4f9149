/*
 * Two strings plus an int sxw; sxw is primitive, so it reads 0 until set and can never be null.
 */
package com.vallarel.healthyhaining.bean;

public class Scheduling {
	private String pbbh;
	private String yyrq;
	private int sxw;

	public String getPbbh() {
		return pbbh;
	}

	public void setPbbh(String pbbh) {
		this.pbbh = pbbh;
	}

	public String getYyrq() {
		return yyrq;
	}

	public void setYyrq(String yyrq) {
		this.yyrq = yyrq;
	}

	public int getSxw() {
		return sxw;
	}

	public void setSxw(int sxw) {
		this.sxw = sxw;
	}
}
