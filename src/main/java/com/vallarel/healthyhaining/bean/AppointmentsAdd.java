/*
 * Holds two text values, jzxh and ywlsh, behind private fields, so other code reaches them only
 * through the get/set pairs.
 */
package com.vallarel.healthyhaining.bean;

public class AppointmentsAdd {
	private String jzxh;
	private String ywlsh;
	public String getYwlsh() {
		return ywlsh;
	}
	public void setYwlsh(String ywlsh) {
		this.ywlsh = ywlsh;
	}
	public String getJzxh() {
		return jzxh;
	}
	public void setJzxh(String jzxh) {
		this.jzxh = jzxh;
	}

}
