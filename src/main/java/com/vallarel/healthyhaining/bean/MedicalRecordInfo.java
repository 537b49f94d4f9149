/*
 * Five uppercase-named strings, TJXMFLDM through TJJGCKFW, with plain accessors.
 */
package com.vallarel.healthyhaining.bean;

public class MedicalRecordInfo {
	private String TJXMFLDM;
	private String TJXMFLMC;
	private String TJXMMC;
	private String TJJG;
	private String TJJGCKFW;

	public String getTJXMFLDM() {
		return TJXMFLDM;
	}

	/**
	 * Parameter tJXMFLDM differs from field TJXMFLDM only in case, and Java is case-sensitive, so
	 * the bare assignment sets the field; each setter here follows this pattern.
	 */
	public void setTJXMFLDM(String tJXMFLDM) {
		TJXMFLDM = tJXMFLDM;
	}

	public String getTJXMFLMC() {
		return TJXMFLMC;
	}

	public void setTJXMFLMC(String tJXMFLMC) {
		TJXMFLMC = tJXMFLMC;
	}

	public String getTJXMMC() {
		return TJXMMC;
	}

	public void setTJXMMC(String tJXMMC) {
		TJXMMC = tJXMMC;
	}

	public String getTJJG() {
		return TJJG;
	}

	public void setTJJG(String tJJG) {
		TJJG = tJJG;
	}

	public String getTJJGCKFW() {
		return TJJGCKFW;
	}

	public void setTJJGCKFW(String tJJGCKFW) {
		TJJGCKFW = tJJGCKFW;
	}
}
