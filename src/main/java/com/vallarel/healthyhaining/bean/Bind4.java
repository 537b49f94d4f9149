/*
 * Bundles a vcode and a cellphone string into one mutable value; neither setter checks or trims
 * its argument.
 */
package com.vallarel.healthyhaining.bean;

public class Bind4 {
	private String vcode;
	private String cellphone;

	public String getVcode() {
		return vcode;
	}

	public void setVcode(String vcode) {
		this.vcode = vcode;
	}

	public String getCellphone() {
		return cellphone;
	}

	public void setCellphone(String cellphone) {
		this.cellphone = cellphone;
	}
}
