/*
 * Six strings with plain accessors; jch, bgrq, jcbw and ssyymc match field names in Jyyx, while sj
 * and yx exist only here.
 */
package com.vallarel.healthyhaining.bean;

/**
 * Not Serializable, unlike Jyyx, and it has no ssyy field, so moving data over from a Jyyx keeps
 * only ssyymc.
 */
public class Jyyxxq {
	private String jch;
	private String bgrq;
	private String jcbw;
	private String sj;
	private String yx;
	private String ssyymc;

	public String getJch() {
		return jch;
	}

	public void setJch(String jch) {
		this.jch = jch;
	}

	public String getBgrq() {
		return bgrq;
	}

	public void setBgrq(String bgrq) {
		this.bgrq = bgrq;
	}

	public String getJcbw() {
		return jcbw;
	}

	public void setJcbw(String jcbw) {
		this.jcbw = jcbw;
	}

	public String getSj() {
		return sj;
	}

	public void setSj(String sj) {
		this.sj = sj;
	}

	public String getYx() {
		return yx;
	}

	public void setYx(String yx) {
		this.yx = yx;
	}

	public String getSsyymc() {
		return ssyymc;
	}

	public void setSsyymc(String ssyymc) {
		this.ssyymc = ssyymc;
	}
}
