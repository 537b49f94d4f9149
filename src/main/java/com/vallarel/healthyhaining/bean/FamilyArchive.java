/*
 * Carries one family archive record as thirteen package-access Strings with matching get/set pairs
 * and no logic. Flags, times, phone numbers and staff ids all stay as text.
 */
package com.vallarel.healthyhaining.bean;

public class FamilyArchive {
	String jtbm;//家庭编码
	String yljg;//医疗机构
	String zjd;
	String csq;
	String jtdz;//家庭地址
	String jtdh;//家庭电话
	/**
	 * qybz and qysj are set separately, so a record can hold a signing time with no flag value, or
	 * the reverse.
	 */
	String qybz;//签约标志
	String qysj;//签约时间
	/**
	 * zrys, zrhs and gwys hold ids as text only; no staff object is loaded or checked from them.
	 */
	String zrys;//责任医生id
	String zrhs;//责任护士id
	String gwys;
	String jdrq;//建档日期
	/**
	 * No setter here touches xgrq, so a caller must set it itself whenever other fields change.
	 */
	String xgrq;//更新日期

	public String getJtbm() {
		return jtbm;
	}

	public void setJtbm(String jtbm) {
		this.jtbm = jtbm;
	}

	public String getYljg() {
		return yljg;
	}

	public void setYljg(String yljg) {
		this.yljg = yljg;
	}

	public String getZjd() {
		return zjd;
	}

	public void setZjd(String zjd) {
		this.zjd = zjd;
	}

	public String getCsq() {
		return csq;
	}

	public void setCsq(String csq) {
		this.csq = csq;
	}

	public String getJtdz() {
		return jtdz;
	}

	public void setJtdz(String jtdz) {
		this.jtdz = jtdz;
	}

	public String getJtdh() {
		return jtdh;
	}

	public void setJtdh(String jtdh) {
		this.jtdh = jtdh;
	}

	public String getQybz() {
		return qybz;
	}

	public void setQybz(String qybz) {
		this.qybz = qybz;
	}

	public String getQysj() {
		return qysj;
	}

	public void setQysj(String qysj) {
		this.qysj = qysj;
	}

	public String getZrys() {
		return zrys;
	}

	public void setZrys(String zrys) {
		this.zrys = zrys;
	}

	public String getZrhs() {
		return zrhs;
	}

	public void setZrhs(String zrhs) {
		this.zrhs = zrhs;
	}

	public String getGwys() {
		return gwys;
	}

	public void setGwys(String gwys) {
		this.gwys = gwys;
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
