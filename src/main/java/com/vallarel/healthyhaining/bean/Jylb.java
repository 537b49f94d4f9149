/*
 * Serializable holder of five strings, mzhm through ssyymc, each with a plain getter and setter.
 */
package com.vallarel.healthyhaining.bean;

import java.io.Serializable;

/**
 * Every field is a String, so Java serialization can write an instance; bgrq and ssyymc share
 * names with Jyyx but are stored separately.
 */
public class Jylb implements Serializable {
	private String mzhm;
	private String sampleno;
	private String jymd;
	private String bgrq;
	private String ssyymc;

	public String getMzhm() {
		return mzhm;
	}

	public void setMzhm(String mzhm) {
		this.mzhm = mzhm;
	}

	public String getSampleno() {
		return sampleno;
	}

	public void setSampleno(String sampleno) {
		this.sampleno = sampleno;
	}

	public String getJymd() {
		return jymd;
	}

	public void setJymd(String jymd) {
		this.jymd = jymd;
	}

	public String getBgrq() {
		return bgrq;
	}

	public void setBgrq(String bgrq) {
		this.bgrq = bgrq;
	}

	public String getSsyymc() {
		return ssyymc;
	}

	public void setSsyymc(String ssyymc) {
		this.ssyymc = ssyymc;
	}
}
