/*
 * Carries one elderly follow-up visit as 33 package-access String fields, each with a JavaBean
 * getter and setter and no other behaviour. Vital signs, vision and hearing results, disease
 * entries and guidance all stay text, so values are neither converted nor range-checked. The class
 * shares several field names with the other follow-up beans (ssy, szy, xykz, xysp, fpqk, sfdw,
 * sfys, jdrq) yet extends no common type, so an edit to one of them must be repeated in each
 * class.
 */
package com.vallarel.healthyhaining.bean;

public class ElderlyFollowupDetails {
	/**
	 * Visit date as text; nothing here requires it to be set before the bean is used.
	 */
	String sfrq;    //随访日期
	/**
	 * A temperature such as "36.8" is stored unparsed; unit and precision are left to whoever
	 * reads it.
	 */
	String tw;	//体温
	String ml;	//脉率
	String hxpl;	//呼吸频率
	String ssy;	//收缩压
	String szy;	//舒张压
	String xykz;	//血压控制
	String xysp;	//血压水平
	String fpqk;	//服药情况
	String lnrpg;	//老年人评估
	String zz;		//症状
	/**
	 * ljkzwpg, lqgzt, yb, cl, szjb, sjxt, jkzd and wxyskz are plain text slots like the rest, with
	 * no default value beyond null.
	 */
	String ljkzwpg;
	String lrznl;	//老年人认知能力
	String lqgzt;
	String kc;	//口唇
	String yb;
	String cl;
	/**
	 * Left and right vision are two separate fields, so setting slz leaves sly null until its own
	 * setter is called.
	 */
	String slz;	//视力左
	String sly;		//视力右
	String tl;	//听力
	String ydgn;	//运动功能
	String nxgjb;	//脑血管疾病
	String szjb;
	String xzjb;	//心脏疾病
	String xgjb;	//血管疾病
	String ybjb;	//眼部疾病
	String sjxt;
	String qtxt;	//其它
	String jkzd;
	String wxyskz;
	String sfdw;
	String sfys;
	/**
	 * jdrq is the last field and has no update-date partner in this class, unlike xgrq in the
	 * Diabetes bean.
	 */
	String jdrq;

	/**
	 * Accessors follow the field order and return the stored reference as is, null until the
	 * matching setter runs.
	 */
	public String getSfrq() {
		return sfrq;
	}
	public void setSfrq(String sfrq) {
		this.sfrq = sfrq;
	}
	public String getTw() {
		return tw;
	}
	public void setTw(String tw) {
		this.tw = tw;
	}
	public String getMl() {
		return ml;
	}
	public void setMl(String ml) {
		this.ml = ml;
	}
	public String getHxpl() {
		return hxpl;
	}
	public void setHxpl(String hxpl) {
		this.hxpl = hxpl;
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
	public String getLnrpg() {
		return lnrpg;
	}
	public void setLnrpg(String lnrpg) {
		this.lnrpg = lnrpg;
	}
	public String getZz() {
		return zz;
	}
	public void setZz(String zz) {
		this.zz = zz;
	}
	public String getLjkzwpg() {
		return ljkzwpg;
	}
	public void setLjkzwpg(String ljkzwpg) {
		this.ljkzwpg = ljkzwpg;
	}
	public String getLrznl() {
		return lrznl;
	}
	public void setLrznl(String lrznl) {
		this.lrznl = lrznl;
	}
	public String getLqgzt() {
		return lqgzt;
	}
	public void setLqgzt(String lqgzt) {
		this.lqgzt = lqgzt;
	}
	public String getKc() {
		return kc;
	}
	public void setKc(String kc) {
		this.kc = kc;
	}
	public String getYb() {
		return yb;
	}
	public void setYb(String yb) {
		this.yb = yb;
	}
	public String getCl() {
		return cl;
	}
	public void setCl(String cl) {
		this.cl = cl;
	}
	public String getSlz() {
		return slz;
	}
	public void setSlz(String slz) {
		this.slz = slz;
	}
	public String getSly() {
		return sly;
	}
	public void setSly(String sly) {
		this.sly = sly;
	}
	public String getTl() {
		return tl;
	}
	public void setTl(String tl) {
		this.tl = tl;
	}
	public String getYdgn() {
		return ydgn;
	}
	public void setYdgn(String ydgn) {
		this.ydgn = ydgn;
	}
	public String getNxgjb() {
		return nxgjb;
	}
	public void setNxgjb(String nxgjb) {
		this.nxgjb = nxgjb;
	}
	public String getSzjb() {
		return szjb;
	}
	public void setSzjb(String szjb) {
		this.szjb = szjb;
	}
	public String getXzjb() {
		return xzjb;
	}
	public void setXzjb(String xzjb) {
		this.xzjb = xzjb;
	}
	public String getXgjb() {
		return xgjb;
	}
	public void setXgjb(String xgjb) {
		this.xgjb = xgjb;
	}
	public String getYbjb() {
		return ybjb;
	}
	public void setYbjb(String ybjb) {
		this.ybjb = ybjb;
	}
	public String getSjxt() {
		return sjxt;
	}
	public void setSjxt(String sjxt) {
		this.sjxt = sjxt;
	}
	public String getQtxt() {
		return qtxt;
	}
	public void setQtxt(String qtxt) {
		this.qtxt = qtxt;
	}
	public String getJkzd() {
		return jkzd;
	}
	public void setJkzd(String jkzd) {
		this.jkzd = jkzd;
	}
	public String getWxyskz() {
		return wxyskz;
	}
	public void setWxyskz(String wxyskz) {
		this.wxyskz = wxyskz;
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
