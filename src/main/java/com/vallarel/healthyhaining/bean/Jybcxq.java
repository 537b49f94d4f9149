/*
 * Mutable holder of eight strings; examrequestid, examname, reportdate and hosptname share their
 * names with fields of JcBC.
 */
package com.vallarel.healthyhaining.bean;

/**
 * Unlike JcBC this class is not Serializable, so it cannot go through Java object streams, and
 * nothing here copies values from a JcBC; the caller must call each setter.
 */
public class Jybcxq {
	private String examrequestid;
	private String reportdate;
	private String examname;
	/**
	 * exampartdetail, examdescript, examdiagnosis and suggestion exist only here, not in JcBC.
	 */
	private String exampartdetail;
	private String examdescript;
	private String examdiagnosis;
	private String suggestion;
	private String hosptname;

	/**
	 * Returns the stored reference; null until setExamrequestid runs.
	 */
	public String getExamrequestid() {
		return examrequestid;
	}

	public void setExamrequestid(String examrequestid) {
		this.examrequestid = examrequestid;
	}

	public String getReportdate() {
		return reportdate;
	}

	public void setReportdate(String reportdate) {
		this.reportdate = reportdate;
	}

	public String getExamname() {
		return examname;
	}

	public void setExamname(String examname) {
		this.examname = examname;
	}

	public String getExampartdetail() {
		return exampartdetail;
	}

	public void setExampartdetail(String exampartdetail) {
		this.exampartdetail = exampartdetail;
	}

	public String getExamdescript() {
		return examdescript;
	}

	public void setExamdescript(String examdescript) {
		this.examdescript = examdescript;
	}

	public String getExamdiagnosis() {
		return examdiagnosis;
	}

	public void setExamdiagnosis(String examdiagnosis) {
		this.examdiagnosis = examdiagnosis;
	}

	public String getSuggestion() {
		return suggestion;
	}

	public void setSuggestion(String suggestion) {
		this.suggestion = suggestion;
	}

	public String getHosptname() {
		return hosptname;
	}

	public void setHosptname(String hosptname) {
		this.hosptname = hosptname;
	}
}
