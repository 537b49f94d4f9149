/*
 * Holds username, cellphone and vcode strings; it carries the same cellphone and vcode pair as
 * Bind4 plus a username, with no shared type between them.
 */
package com.vallarel.healthyhaining.bean;

public class Regvcoderegen {
	private String username;
	private String cellphone;
	private String vcode;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getCellphone() {
		return cellphone;
	}

	public void setCellphone(String cellphone) {
		this.cellphone = cellphone;
	}

	public String getVcode() {
		return vcode;
	}

	public void setVcode(String vcode) {
		this.vcode = vcode;
	}
}
