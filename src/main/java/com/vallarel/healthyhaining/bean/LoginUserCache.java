/*
 * Groups username, an int status and cellphone with a Bindlist list, one current Bindlist and a
 * Jkda archive.
 */
package com.vallarel.healthyhaining.bean;

import java.util.List;

public class LoginUserCache {
	private String username;
	private int status;
	private String cellphone;
	/**
	 * setBindlists keeps the caller's list object itself, so later changes to that list show up
	 * here and getBindlists returns the same list.
	 */
	private List<Bindlist> bindlists;
	/**
	 * Nothing checks that current is an element of bindlists; it may differ from every entry or
	 * stay null.
	 */
	private Bindlist current;
	private Jkda personalArchive;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getCellphone() {
		return cellphone;
	}

	public void setCellphone(String cellphone) {
		this.cellphone = cellphone;
	}

	public List<Bindlist> getBindlists() {
		return bindlists;
	}

	public void setBindlists(List<Bindlist> bindlists) {
		this.bindlists = bindlists;
	}

	public Bindlist getCurrent() {
		return current;
	}

	public void setCurrent(Bindlist current) {
		this.current = current;
	}

	public Jkda getPersonalArchive() {
		return personalArchive;
	}

	public void setPersonalArchive(Jkda personalArchive) {
		this.personalArchive = personalArchive;
	}
}
