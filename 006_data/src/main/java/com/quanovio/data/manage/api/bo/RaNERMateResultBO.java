/*
 * Hand-written holder for a match result: two string sets, a catalog type and a brand weight, each
 * exposed through a plain getter and setter pair.
 */
package com.quanovio.data.manage.api.bo;

import java.util.Set;

public class RaNERMateResultBO {
	private Set<String> catalogList;
	private Integer catalogType;
	private Set<String> brandNameList;
	private Float brandWeight;

	public Set<String> getCatalogList() {
		return catalogList;
	}

	/**
	 * Stores the caller's set by reference, and the getter returns that same reference, so changes
	 * made through either side are visible here.
	 */
	public void setCatalogList(Set<String> catalogList) {
		this.catalogList = catalogList;
	}

	public Set<String> getBrandNameList() {
		return brandNameList;
	}

	public void setBrandNameList(Set<String> brandNameList) {
		this.brandNameList = brandNameList;
	}

	public Float getBrandWeight() {
		return brandWeight;
	}

	public void setBrandWeight(Float brandWeight) {
		this.brandWeight = brandWeight;
	}

	public Integer getCatalogType() {
		return catalogType;
	}

	public void setCatalogType(Integer catalogType) {
		this.catalogType = catalogType;
	}

	/**
	 * Each set is printed through its own toString, and any unset field prints as the word null.
	 */
	@Override
	public String toString() {
		return "RaNERMateResultBO{" +
				"catalogList=" + catalogList +
				", catalogType=" + catalogType +
				", brandNameList=" + brandNameList +
				", brandWeight=" + brandWeight +
				'}';
	}
}
