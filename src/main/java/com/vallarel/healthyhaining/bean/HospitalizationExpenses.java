/*
 * Holds one hospital stay's summary as ten private Strings reachable only through get/set pairs.
 * Dates, diagnoses and the total are stored as text, so no arithmetic or date ordering is applied.
 */
package com.vallarel.healthyhaining.bean;

public class HospitalizationExpenses {
	private String hnzyh;//住院号码
	private String zyhm;//医院住院号码
	/**
	 * ryrq, cyrq and jsrq are set independently, so a discharge date before admission is accepted.
	 */
	private String ryrq;//入院日期
	private String cyrq;//出院日期
	private String jsrq;//结算日期
	private String yljg;//医疗机构
	private String ryzd;//入院诊断
	private String cyzzd;//出院诊断
	private String fphm;//发票号码(序号）
	/**
	 * fyhj is not derived from any detail rows; it holds whatever string was last set.
	 */
	private String fyhj;//费用总额（合计）

	public String getHnzyh() {
		return hnzyh;
	}

	public void setHnzyh(String hnzyh) {
		this.hnzyh = hnzyh;
	}

	public String getZyhm() {
		return zyhm;
	}

	public void setZyhm(String zyhm) {
		this.zyhm = zyhm;
	}

	public String getJsrq() {
		return jsrq;
	}

	public void setJsrq(String jsrq) {
		this.jsrq = jsrq;
	}

	public String getFphm() {
		return fphm;
	}

	public void setFphm(String fphm) {
		this.fphm = fphm;
	}

	public String getFyhj() {
		return fyhj;
	}

	public void setFyhj(String fyhj) {
		this.fyhj = fyhj;
	}

	public String getRyzd() {
		return ryzd;
	}

	public void setRyzd(String ryzd) {
		this.ryzd = ryzd;
	}

	public String getCyzzd() {
		return cyzzd;
	}

	public void setCyzzd(String cyzzd) {
		this.cyzzd = cyzzd;
	}

	public String getRyrq() {
		return ryrq;
	}

	public void setRyrq(String ryrq) {
		this.ryrq = ryrq;
	}

	public String getCyrq() {
		return cyrq;
	}

	public void setCyrq(String cyrq) {
		this.cyrq = cyrq;
	}

	public String getYljg() {
		return yljg;
	}

	public void setYljg(String yljg) {
		this.yljg = yljg;
	}
}
