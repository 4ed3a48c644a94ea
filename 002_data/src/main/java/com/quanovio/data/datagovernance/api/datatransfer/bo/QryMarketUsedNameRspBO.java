/*
 * Response listing names as plain strings. It has no base class, and equality and hashing follow
 * the list alone.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 查询已存在的数据产品名称 请求出参
 */
public class QryMarketUsedNameRspBO implements Serializable {

	private static final long serialVersionUID = 3034374721771099547L;

	/**
	 * @Desc：已存在的产品名
	 */
	private List<String> nameList;

	/**
	 * Hands back the stored list itself, not a copy. It is null when no list was set.
	 */
	public List<String> getNameList() {

		return nameList;
	}

	public void setNameList(final List<String> nameList) {

		this.nameList = nameList;
	}

	@Override
	public boolean equals(final Object o) {

		if (o == this)
			return true;
		if (!(o instanceof QryMarketUsedNameRspBO))
			return false;
		final QryMarketUsedNameRspBO other = (QryMarketUsedNameRspBO) o;
		if (!other.canEqual(this))
			return false;
		final Object this$nameList = getNameList();
		final Object other$nameList = other.getNameList();
		// List equality is order-sensitive, so the same names in another order make two responses
		// unequal.
		if (this$nameList == null ? other$nameList != null : !this$nameList.equals(other$nameList))
			return false;
		return true;
	}

	protected boolean canEqual(final Object other) {

		return other instanceof QryMarketUsedNameRspBO;
	}

	@Override
	public int hashCode() {

		final int PRIME = 59;
		int result = 1;
		final Object $nameList = getNameList();
		// A null list gives 102, and an empty list gives 1*59+1 = 60.
		result = result * PRIME + ($nameList == null ? 43 : $nameList.hashCode());
		return result;
	}

	@Override
	public String toString() {

		return "QryMarketUsedNameRspBO(nameList=" + this.getNameList() + ")";
	}
}
