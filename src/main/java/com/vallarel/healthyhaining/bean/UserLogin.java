/*
 * Holds username, an int astatus and cellphone; astatus defaults to 0 and has no link to
 * LoginUserCache's status, so copying it there is done by hand.
 */
package com.vallarel.healthyhaining.bean;

public class UserLogin {
	private String username;
	private int astatus;
	private String cellphone;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public int getAstatus() {
		return astatus;
	}

	public void setAstatus(int astatus) {
		this.astatus = astatus;
	}

	public String getCellphone() {
		return cellphone;
	}

	public void setCellphone(String cellphone) {
		this.cellphone = cellphone;
	}
}
