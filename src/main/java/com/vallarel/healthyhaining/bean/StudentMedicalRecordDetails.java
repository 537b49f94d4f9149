/*
 * Flat mutable bean of 33 string fields, xfcxm through jcjl, each with a getter and setter that
 * pass values through unchanged; no field is computed from others.
 */
package com.vallarel.healthyhaining.bean;

/**
 * Only the implicit no-argument constructor exists, so every field starts null; a partly filled
 * instance is normal and nothing reports which fields were never set.
 */
public class StudentMedicalRecordDetails {
	/**
	 * No field here matches StudentMedicalRecord's tjbh, so an instance on its own cannot be
	 * matched to a record; whoever holds both must keep the pairing.
	 */
	private String xfcxm;
	private String jcbm;
	private String zjys;
	private String jws;
	private String jwsdfb;
	private String jwsqtb;
	private String sgpj;
	private String tzpj;
	/**
	 * yx and sj also name fields in Jyyxxq, and xx one in Jkda; each class keeps its own value, so
	 * setting one leaves the others untouched.
	 */
	private String yx;
	private String fhl;
	private String xy;
	private String mb;
	private String xz;
	private String fb;
	private String gz;
	private String pz;
	private String sl;
	private String sy;
	private String jmy;
	private String sj;
	private String qc;
	private String yz;
	private String er;
	private String btt;
	private String bi;
	private String xx;
	/**
	 * Like every field here, rhyx is a String; no numeric or date type appears anywhere in this
	 * class.
	 */
	private String rhyx;
	private String xhdb;
	private String hcl;
	private String jhjs;
	private String gbzam;
	private String dhs;
	private String jcjl;

	/**
	 * Getters return the stored reference as is; because String is immutable, callers cannot
	 * change this object through the returned value.
	 */
	public String getXfcxm() {
		return xfcxm;
	}

	/**
	 * Setters accept null or empty strings without complaint and apply no trimming, so a read
	 * returns exactly what was last written.
	 */
	public void setXfcxm(String xfcxm) {
		this.xfcxm = xfcxm;
	}

	public String getJcbm() {
		return jcbm;
	}

	public void setJcbm(String jcbm) {
		this.jcbm = jcbm;
	}

	public String getZjys() {
		return zjys;
	}

	public void setZjys(String zjys) {
		this.zjys = zjys;
	}

	public String getJws() {
		return jws;
	}

	public void setJws(String jws) {
		this.jws = jws;
	}

	public String getJwsdfb() {
		return jwsdfb;
	}

	public void setJwsdfb(String jwsdfb) {
		this.jwsdfb = jwsdfb;
	}

	public String getJwsqtb() {
		return jwsqtb;
	}

	public void setJwsqtb(String jwsqtb) {
		this.jwsqtb = jwsqtb;
	}

	public String getSgpj() {
		return sgpj;
	}

	public void setSgpj(String sgpj) {
		this.sgpj = sgpj;
	}

	public String getTzpj() {
		return tzpj;
	}

	public void setTzpj(String tzpj) {
		this.tzpj = tzpj;
	}

	public String getYx() {
		return yx;
	}

	public void setYx(String yx) {
		this.yx = yx;
	}

	public String getFhl() {
		return fhl;
	}

	public void setFhl(String fhl) {
		this.fhl = fhl;
	}

	public String getXy() {
		return xy;
	}

	public void setXy(String xy) {
		this.xy = xy;
	}

	public String getMb() {
		return mb;
	}

	public void setMb(String mb) {
		this.mb = mb;
	}

	public String getXz() {
		return xz;
	}

	public void setXz(String xz) {
		this.xz = xz;
	}

	public String getFb() {
		return fb;
	}

	public void setFb(String fb) {
		this.fb = fb;
	}

	public String getGz() {
		return gz;
	}

	public void setGz(String gz) {
		this.gz = gz;
	}

	public String getPz() {
		return pz;
	}

	public void setPz(String pz) {
		this.pz = pz;
	}

	public String getSl() {
		return sl;
	}

	public void setSl(String sl) {
		this.sl = sl;
	}

	public String getSy() {
		return sy;
	}

	public void setSy(String sy) {
		this.sy = sy;
	}

	public String getJmy() {
		return jmy;
	}

	public void setJmy(String jmy) {
		this.jmy = jmy;
	}

	public String getSj() {
		return sj;
	}

	public void setSj(String sj) {
		this.sj = sj;
	}

	public String getQc() {
		return qc;
	}

	public void setQc(String qc) {
		this.qc = qc;
	}

	public String getYz() {
		return yz;
	}

	public void setYz(String yz) {
		this.yz = yz;
	}

	public String getEr() {
		return er;
	}

	public void setEr(String er) {
		this.er = er;
	}

	public String getBtt() {
		return btt;
	}

	public void setBtt(String btt) {
		this.btt = btt;
	}

	public String getBi() {
		return bi;
	}

	public void setBi(String bi) {
		this.bi = bi;
	}

	public String getXx() {
		return xx;
	}

	public void setXx(String xx) {
		this.xx = xx;
	}

	public String getRhyx() {
		return rhyx;
	}

	public void setRhyx(String rhyx) {
		this.rhyx = rhyx;
	}

	public String getXhdb() {
		return xhdb;
	}

	public void setXhdb(String xhdb) {
		this.xhdb = xhdb;
	}

	public String getHcl() {
		return hcl;
	}

	public void setHcl(String hcl) {
		this.hcl = hcl;
	}

	public String getJhjs() {
		return jhjs;
	}

	public void setJhjs(String jhjs) {
		this.jhjs = jhjs;
	}

	public String getGbzam() {
		return gbzam;
	}

	public void setGbzam(String gbzam) {
		this.gbzam = gbzam;
	}

	public String getDhs() {
		return dhs;
	}

	public void setDhs(String dhs) {
		this.dhs = dhs;
	}

	/**
	 * No equals or hashCode override exists, so two instances with identical field values compare
	 * unequal and hash-based collections treat them as distinct.
	 */
	public String getJcjl() {
		return jcjl;
	}

	public void setJcjl(String jcjl) {
		this.jcjl = jcjl;
	}
}
