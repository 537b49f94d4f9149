/*
 * Large mutable bean of 29 string fields, each with a getter and setter that store and return the
 * value unchanged; LoginUserCache holds one instance as personalArchive.
 */
package com.vallarel.healthyhaining.bean;

/**
 * Only the implicit no-argument constructor exists, so a new instance has every field null and
 * must be filled one setter at a time; there is no way to build it complete in one call.
 */
public class Jkda {
	private String yljg;
	/**
	 * jdmc and jwmc share names with the fields of Xzjd and Xzjw, but nothing here links to those
	 * classes, so copying between them is done by hand.
	 */
	private String jdmc;
	private String jwmc;
	private String jtdz;
	private String gzdw;
	/**
	 * xm also appears in Bindlist, DoctorList and YYJL; each class keeps its own copy, so changing
	 * one does not update the others.
	 */
	private String xm;
	private String xb;
	private String csrq;
	private String lxdh;
	private String mvdh;
	private String lxrxm;
	private String lxrdh;
	private String zrys;
	private String zrhs;
	private String gwys;
	private String jdrq;
	private String xgrq;
	private String mz;
	private String xx;
	private String whcd;
	private String zy;
	private String hyzk;
	private String gmwz;
	private String ywgms;
	private String bls;
	private String ysxg;
	private String xyzk;
	private String yjpl;
	private String dlpl;

	/**
	 * Getters hand back the stored String reference; since String is immutable, a caller cannot
	 * change this object through it.
	 */
	public String getYljg() {
		return yljg;
	}

	/**
	 * Setters accept null and empty strings alike and do no trimming, so a value read back is
	 * exactly the one last written.
	 */
	public void setYljg(String yljg) {
		this.yljg = yljg;
	}

	public String getJdmc() {
		return jdmc;
	}

	public void setJdmc(String jdmc) {
		this.jdmc = jdmc;
	}

	public String getJwmc() {
		return jwmc;
	}

	public void setJwmc(String jwmc) {
		this.jwmc = jwmc;
	}

	public String getJtdz() {
		return jtdz;
	}

	public void setJtdz(String jtdz) {
		this.jtdz = jtdz;
	}

	public String getGzdw() {
		return gzdw;
	}

	public void setGzdw(String gzdw) {
		this.gzdw = gzdw;
	}

	public String getXm() {
		return xm;
	}

	public void setXm(String xm) {
		this.xm = xm;
	}

	public String getXb() {
		return xb;
	}

	public void setXb(String xb) {
		this.xb = xb;
	}

	public String getCsrq() {
		return csrq;
	}

	public void setCsrq(String csrq) {
		this.csrq = csrq;
	}

	public String getLxdh() {
		return lxdh;
	}

	public void setLxdh(String lxdh) {
		this.lxdh = lxdh;
	}

	public String getMvdh() {
		return mvdh;
	}

	public void setMvdh(String mvdh) {
		this.mvdh = mvdh;
	}

	public String getLxrxm() {
		return lxrxm;
	}

	public void setLxrxm(String lxrxm) {
		this.lxrxm = lxrxm;
	}

	public String getLxrdh() {
		return lxrdh;
	}

	public void setLxrdh(String lxrdh) {
		this.lxrdh = lxrdh;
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

	public String getMz() {
		return mz;
	}

	public void setMz(String mz) {
		this.mz = mz;
	}

	public String getXx() {
		return xx;
	}

	public void setXx(String xx) {
		this.xx = xx;
	}

	public String getWhcd() {
		return whcd;
	}

	public void setWhcd(String whcd) {
		this.whcd = whcd;
	}

	public String getZy() {
		return zy;
	}

	public void setZy(String zy) {
		this.zy = zy;
	}

	public String getHyzk() {
		return hyzk;
	}

	public void setHyzk(String hyzk) {
		this.hyzk = hyzk;
	}

	public String getGmwz() {
		return gmwz;
	}

	public void setGmwz(String gmwz) {
		this.gmwz = gmwz;
	}

	public String getYwgms() {
		return ywgms;
	}

	public void setYwgms(String ywgms) {
		this.ywgms = ywgms;
	}

	public String getBls() {
		return bls;
	}

	public void setBls(String bls) {
		this.bls = bls;
	}

	public String getYsxg() {
		return ysxg;
	}

	public void setYsxg(String ysxg) {
		this.ysxg = ysxg;
	}

	public String getXyzk() {
		return xyzk;
	}

	public void setXyzk(String xyzk) {
		this.xyzk = xyzk;
	}

	public String getYjpl() {
		return yjpl;
	}

	public void setYjpl(String yjpl) {
		this.yjpl = yjpl;
	}

	/**
	 * No equals or hashCode override exists, so two instances with identical field values still
	 * compare unequal.
	 */
	public String getDlpl() {
		return dlpl;
	}

	public void setDlpl(String dlpl) {
		this.dlpl = dlpl;
	}
}
