/*
 * Carries a paged request for generating quota atoms: an identifier, three list values and a cube
 * flag, each held as a plain String and exposed through getters and setters that do no checks,
 * with paging fields inherited from SwapReqPageBO.
 */
package com.quanovio.data.indicator.api.bo;

import com.quanovio.data.bo.SwapReqPageBO;

import java.io.Serializable;

public class GenerateQuotaAtomReqBo extends SwapReqPageBO implements Serializable{

	private String dFId;

	private String quotaAtomList;

	private String quotaAtomDimenList;

	private String quotaAtomAreaList;

	/**
	 * 是否宽表生成指标原子
	 */
	private String isCube;

	/**
	 * The flag is kept as a String rather than a boolean, so callers compare its text, and it is
	 * null until set.
	 */
	public String getIsCube() {
		return isCube;
	}

	public void setIsCube(String isCube) {
		this.isCube = isCube;
	}

	public String getQuotaAtomList() {
		return quotaAtomList;
	}

	public void setQuotaAtomList(String quotaAtomList) {
		this.quotaAtomList = quotaAtomList;
	}

	public String getQuotaAtomDimenList() {
		return quotaAtomDimenList;
	}

	public void setQuotaAtomDimenList(String quotaAtomDimenList) {
		this.quotaAtomDimenList = quotaAtomDimenList;
	}

	public String getdFId() {
		return dFId;
	}

	public void setdFId(String dFId) {
		this.dFId = dFId;
	}

	public String getQuotaAtomAreaList() {
		return quotaAtomAreaList;
	}

	public void setQuotaAtomAreaList(String quotaAtomAreaList) {
		this.quotaAtomAreaList = quotaAtomAreaList;
	}
}
