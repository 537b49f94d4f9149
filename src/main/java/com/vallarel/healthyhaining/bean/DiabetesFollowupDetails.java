/*
 * Carries one diabetes follow-up visit as 26 package-access String fields with JavaBean get/set
 * pairs and no other logic. Readings such as fasting glucose and blood pressure stay Strings, so
 * "7.2" is stored as typed and is not compared or converted here. Classes in the same package can
 * read or write the fields directly, bypassing the accessors. Several names (ssy, szy, xykz, xysp,
 * fpqk, sfdw, sfys, jdrq) recur in the other follow-up beans but are declared separately, so a
 * change here does not carry over to them.
 */
package com.vallarel.healthyhaining.bean;

public class DiabetesFollowupDetails {
	String sfrq;     //随访日期
	String sffs;	//随访方式
	/**
	 * Next-visit time is not compared with sfrq, so a value earlier than the visit date is
	 * accepted.
	 */
	String xcsfsj;	//下次随访时间
	/**
	 * Kept as text; a blank or non-numeric value is stored unchanged and fails only where some
	 * caller parses it.
	 */
	String kfxtz;	//空腹血糖值
	String xtkz;	//血糖控制
	/**
	 * ssy and szy are separate Strings; nothing checks their relation, so "80" and "120" in that
	 * order are accepted.
	 */
	String ssy;     //收缩压
	String szy;		//舒张压
	String xykz;	//血压控制
	String xysp;	//血压水平
	String fpqk;	//服药情况
	String xl;		//心率
	String mqzz;	//目前症状
	/**
	 * zbdmbd has no comment in the code; like its neighbours it is a plain text slot, null until
	 * its setter runs.
	 */
	String zbdmbd;
	String wxys;	//危险因素
	String bfz;
	String gjxbfz;
	String fyycx;
	String wglfyyy;
	String ywblfy;
	String blfysm;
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
	public String getXtkz() {
		return xtkz;
	}
	public void setXtkz(String xtkz) {
		this.xtkz = xtkz;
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
	public String getZbdmbd() {
		return zbdmbd;
	}
	public void setZbdmbd(String zbdmbd) {
		this.zbdmbd = zbdmbd;
	}
	public String getWxys() {
		return wxys;
	}
	public void setWxys(String wxys) {
		this.wxys = wxys;
	}
	public String getBfz() {
		return bfz;
	}
	public void setBfz(String bfz) {
		this.bfz = bfz;
	}
	public String getGjxbfz() {
		return gjxbfz;
	}
	public void setGjxbfz(String gjxbfz) {
		this.gjxbfz = gjxbfz;
	}
	public String getFyycx() {
		return fyycx;
	}
	public void setFyycx(String fyycx) {
		this.fyycx = fyycx;
	}
	public String getWglfyyy() {
		return wglfyyy;
	}
	public void setWglfyyy(String wglfyyy) {
		this.wglfyyy = wglfyyy;
	}
	public String getYwblfy() {
		return ywblfy;
	}
	public void setYwblfy(String ywblfy) {
		this.ywblfy = ywblfy;
	}
	public String getBlfysm() {
		return blfysm;
	}
	public void setBlfysm(String blfysm) {
		this.blfysm = blfysm;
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
	/**
	 * yyqk's accessors come last, after jdrq's, matching the declaration order; the order has no
	 * effect on behaviour.
	 */
	public String getYyqk() {
		return yyqk;
	}
	public void setYyqk(String yyqk) {
		this.yyqk = yyqk;
	}
}
