/*
 * Groups the heart and brain diagnoses with the diagnosing hospital and dates, all as plain
 * Strings behind get/set pairs.
 */
package com.vallarel.healthyhaining.bean;

//心脑血管疾病
public class HeartAndBrainDisease {
	/**
	 * gxbzd and nczzd are independent fields, so a record may hold one diagnosis and leave the
	 * other null.
	 */
	String gxbzd;
	String nczzd;//脑血管诊断
	String qzyy;//确诊医院
	String qzsj;//确诊时间
	String jdrq;//建档日期
	String xgrq;//更新日期

	public String getGxbzd() {
		return gxbzd;
	}
	public void setGxbzd(String gxbzd) {
		this.gxbzd = gxbzd;
	}
	public String getNczzd() {
		return nczzd;
	}
	public void setNczzd(String nczzd) {
		this.nczzd = nczzd;
	}
	public String getQzyy() {
		return qzyy;
	}
	public void setQzyy(String qzyy) {
		this.qzyy = qzyy;
	}
	public String getQzsj() {
		return qzsj;
	}
	public void setQzsj(String qzsj) {
		this.qzsj = qzsj;
	}
	public String getJdrq() {
		return jdrq;
	}
	public void setJdrq(String jdrq) {
		this.jdrq = jdrq;
	}
	public String getXgrq() {
		return xgrq;
	}
	public void setXgrq(String xgrq) {
		this.xgrq = xgrq;
	}
	
}
