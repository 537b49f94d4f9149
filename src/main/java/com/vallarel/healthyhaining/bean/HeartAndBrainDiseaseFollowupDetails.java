/*
 * Carries one heart and brain disease follow-up visit as 19 package-access Strings, each with a
 * getter and setter and no other behaviour. It repeats most diabetes follow-up fields but lacks
 * several, such as xtkz and wxys, and keeps one blfy field where the diabetes bean has ywblfy and
 * blfysm. The two classes share no type, so a change to one does not reach the other.
 */
package com.vallarel.healthyhaining.bean;

public class HeartAndBrainDiseaseFollowupDetails {
	String sfrq;//随访日期
	String sffs;	//随访方式
	/**
	 * Next-visit time is not checked against sfrq.
	 */
	String xcsfsj;	//下次随访时间
	/**
	 * Fasting glucose is kept as text here too; a value like "6.1" is stored without parsing.
	 */
	String kfxtz;	//空腹血糖值
	String ssy;     //收缩压
	String szy;		//舒张压
	String xykz;	//血压控制
	String xysp;	//血压水平
	String fpqk;	//服药情况
	String xl;		//心率
	String mqzz;	//目前症状
	String bfz;
	String blfy;
	String fywzlcs;
	String ysgyjy;
	String sfdw;
	String sfys;
	String jdrq;
	String yyqk;

	public String getSfrq() {
		return sfrq;
	}
	public void setSfrq(String sfrq) {
		this.sfrq = sfrq;
	}
	public String getSffs() {
		return sffs;
	}
	public void setSffs(String sffs) {
		this.sffs = sffs;
	}
	public String getXcsfsj() {
		return xcsfsj;
	}
	public void setXcsfsj(String xcsfsj) {
		this.xcsfsj = xcsfsj;
	}
	public String getKfxtz() {
		return kfxtz;
	}
	public void setKfxtz(String kfxtz) {
		this.kfxtz = kfxtz;
	}
	public String getSsy() {
		return ssy;
	}
	public void setSsy(String ssy) {
		this.ssy = ssy;
	}
	public String getSzy() {
		return szy;
	}
	public void setSzy(String szy) {
		this.szy = szy;
	}
	public String getXykz() {
		return xykz;
	}
	public void setXykz(String xykz) {
		this.xykz = xykz;
	}
	public String getXysp() {
		return xysp;
	}
	public void setXysp(String xysp) {
		this.xysp = xysp;
	}
	public String getFpqk() {
		return fpqk;
	}
	public void setFpqk(String fpqk) {
		this.fpqk = fpqk;
	}
	public String getXl() {
		return xl;
	}
	public void setXl(String xl) {
		this.xl = xl;
	}
	public String getMqzz() {
		return mqzz;
	}
	public void setMqzz(String mqzz) {
		this.mqzz = mqzz;
	}
	public String getBfz() {
		return bfz;
	}
	public void setBfz(String bfz) {
		this.bfz = bfz;
	}
	/**
	 * yyqk's accessors sit before blfy's although yyqk is declared last; declaration order does
	 * not change behaviour.
	 */
	public String getYyqk() {
		return yyqk;
	}
	public void setYyqk(String yyqk) {
		this.yyqk = yyqk;
	}
	public String getBlfy() {
		return blfy;
	}
	public void setBlfy(String blfy) {
		this.blfy = blfy;
	}
	public String getFywzlcs() {
		return fywzlcs;
	}
	public void setFywzlcs(String fywzlcs) {
		this.fywzlcs = fywzlcs;
	}
	public String getYsgyjy() {
		return ysgyjy;
	}
	public void setYsgyjy(String ysgyjy) {
		this.ysgyjy = ysgyjy;
	}
	public String getSfdw() {
		return sfdw;
	}
	public void setSfdw(String sfdw) {
		this.sfdw = sfdw;
	}
	public String getSfys() {
		return sfys;
	}
	public void setSfys(String sfys) {
		this.sfys = sfys;
	}
	public String getJdrq() {
		return jdrq;
	}
	public void setJdrq(String jdrq) {
		this.jdrq = jdrq;
	}
}
