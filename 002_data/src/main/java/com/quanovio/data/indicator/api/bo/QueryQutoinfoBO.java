/*
 * Lombok @Data pair of dName and dDesc whose hand-written equals and hashCode both use dName only.
 */
package com.quanovio.data.indicator.api.bo;

import lombok.Data;

import java.util.Objects;

/**
 * 指标查询API
 *
 */
@Data
public class QueryQutoinfoBO {

    private String dName;

    private String dDesc;

	/**
	 * Lombok leaves these explicit methods in place; two items with equal dName but different
	 * dDesc are equal, so a HashSet keeps just one.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		QueryQutoinfoBO that = (QueryQutoinfoBO) o;
		return Objects.equals(dName, that.dName);
	}

	@Override
	public int hashCode() {
		return Objects.hash(dName);
	}
}
