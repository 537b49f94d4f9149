/*
 * Three strings, mzmc, dz and lxdh; mzmc also appears in Myyy, but the classes hold separate
 * copies with no link.
 */
package com.vallarel.healthyhaining.bean;

public class Mymz {
	private String mzmc;
	private String dz;
	private String lxdh;

	public String getMzmc() {
		return mzmc;
	}

	public void setMzmc(String mzmc) {
		this.mzmc = mzmc;
	}

	public String getDz() {
		return dz;
	}

	public void setDz(String dz) {
		this.dz = dz;
	}

	public String getLxdh() {
		return lxdh;
	}

	public void setLxdh(String lxdh) {
		this.lxdh = lxdh;
	}
}
