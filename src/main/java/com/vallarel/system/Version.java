/*
 * Holds a version number and its detail link address as plain mutable fields, read and written
 * through getters and setters.
 */
package com.vallarel.system;

public class Version {
	/**
	 * Version number
	 */
	private int versionID;
	/**
	 * Detail link address
	 */
	private String detailUrl;
	public int getVersionID() {
		return versionID;
	}
	public void setVersionID(int versionID) {
		this.versionID = versionID;
	}
	public String getDetailUrl() {
		return detailUrl;
	}
	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

}
