/*
 * Serializable holder of five strings, examrequestid through hosptname, with plain accessor pairs.
 */
package com.vallarel.healthyhaining.bean;

import java.io.Serializable;

/**
 * Serialization works because every field is a String; adding a field of a non-serializable type
 * would make writing an instance throw NotSerializableException.
 */
public class JcBC implements Serializable {
	/**
	 * Jybcxq has a field of this name too, but the two are set separately.
	 */
	private String examrequestid;
	private String ssyy;
	private String examname;
	private String reportdate;
	private String hosptname;

	public String getExamrequestid() {
		return examrequestid;
	}

	public void setExamrequestid(String examrequestid) {
		this.examrequestid = examrequestid;
	}

	public String getSsyy() {
		return ssyy;
	}

	public void setSsyy(String ssyy) {
		this.ssyy = ssyy;
	}

	public String getExamname() {
		return examname;
	}

	public void setExamname(String examname) {
		this.examname = examname;
	}

	public String getReportdate() {
		return reportdate;
	}

	public void setReportdate(String reportdate) {
		this.reportdate = reportdate;
	}

	public String getHosptname() {
		return hosptname;
	}

	public void setHosptname(String hosptname) {
		this.hosptname = hosptname;
	}
}
