/*
 * Serializable holder of twelve strings, ywlsh through lxdh, each behind a getter and setter that
 * neither convert nor validate.
 */
package com.vallarel.healthyhaining.bean;

import java.io.Serializable;

/**
 * Serialization works because every field is a String; a field of a non-serializable type would
 * make writing an instance throw NotSerializableException.
 */
public class YYJL implements Serializable {
	private String ywlsh;
	private String jzxh;
	/**
	 * ssyy and ssyymc are separate fields, as are yyzt and yyztmc; setting one of a pair never
	 * updates the other, so callers fill both.
	 */
	private String ssyy;
	private String ssyymc;
	/**
	 * ksmc and yyrq share names with fields of Department and Scheduling but are independent
	 * copies.
	 */
	private String ksmc;
	private String yyrq;
	private String sxwmc;
	private String yyzt;
	private String yyztmc;
	private String xm;
	private String jzkh;
	private String lxdh;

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

	public String getSsyy() {
		return ssyy;
	}

	public void setSsyy(String ssyy) {
		this.ssyy = ssyy;
	}

	public String getSsyymc() {
		return ssyymc;
	}

	public void setSsyymc(String ssyymc) {
		this.ssyymc = ssyymc;
	}

	public String getKsmc() {
		return ksmc;
	}

	public void setKsmc(String ksmc) {
		this.ksmc = ksmc;
	}

	public String getYyrq() {
		return yyrq;
	}

	public void setYyrq(String yyrq) {
		this.yyrq = yyrq;
	}

	public String getSxwmc() {
		return sxwmc;
	}

	public void setSxwmc(String sxwmc) {
		this.sxwmc = sxwmc;
	}

	public String getYyzt() {
		return yyzt;
	}

	public void setYyzt(String yyzt) {
		this.yyzt = yyzt;
	}

	public String getYyztmc() {
		return yyztmc;
	}

	public void setYyztmc(String yyztmc) {
		this.yyztmc = yyztmc;
	}

	public String getXm() {
		return xm;
	}

	public void setXm(String xm) {
		this.xm = xm;
	}

	public String getJzkh() {
		return jzkh;
	}

	public void setJzkh(String jzkh) {
		this.jzkh = jzkh;
	}

	public String getLxdh() {
		return lxdh;
	}

	public void setLxdh(String lxdh) {
		this.lxdh = lxdh;
	}
}
