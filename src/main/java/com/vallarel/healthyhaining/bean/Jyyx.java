/*
 * Serializable holder of five strings, jch through ssyymc, with plain accessors.
 */
package com.vallarel.healthyhaining.bean;

import java.io.Serializable;

/**
 * Both ssyy and ssyymc are kept, and setting one never updates the other, so callers must fill
 * each; serialization works because all fields are Strings.
 */
public class Jyyx implements Serializable {
	private String jch;
	private String ssyy;
	private String jcbw;
	private String bgrq;
	private String ssyymc;

	public String getJch() {
		return jch;
	}

	public void setJch(String jch) {
		this.jch = jch;
	}

	public String getSsyy() {
		return ssyy;
	}

	public void setSsyy(String ssyy) {
		this.ssyy = ssyy;
	}

	public String getJcbw() {
		return jcbw;
	}

	public void setJcbw(String jcbw) {
		this.jcbw = jcbw;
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
