package com.vallarel.healthyhaining.bean;

public class Myxx {
	private String MYBH;
	private String ymmc;
	private String jzrq;
	private String zczl;
	private String zc;
	private String jzys;

	public String getMYBH() {
		return MYBH;
	}

	public void setMYBH(String mYBH) {
		MYBH = mYBH;
	}

	public String getYmmc() {
		return ymmc;
	}

	public void setYmmc(String ymmc) {
		this.ymmc = ymmc;
	}

	public String getJzrq() {
		return jzrq;
	}

	public void setJzrq(String jzrq) {
		this.jzrq = jzrq;
	}

	public String getZczl() {
		return zczl;
	}

	public void setZczl(String zczl) {
		this.zczl = zczl;
	}

	public String getZc() {
		return zc;
	}

	public void setZc(String zc) {
		this.zc = zc;
	}

	public String getJzys() {
		return jzys;
	}

	public void setJzys(String jzys) {
		this.jzys = jzys;
	}
}
