/*
 * Request object carrying a table code and a search name on top of the request base. Neither value
 * is validated here, and equals, hashCode and toString look only at these two fields.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.quanovio.plugin.base.bo.ReqInfo;

public class QryColumnInfoListByTableNameReqBO extends ReqInfo {

    /**
     * Boxed Long, so an unset code stays null rather than 0 and is hashed as 43.
     */
    private Long tableCode;

    /**
     * Free-text value passed through as given. Null and the empty string are different values for
     * equals and hashing.
     */
    private String searchName;

    public Long getTableCode() {

        return tableCode;
    }

    public String getSearchName() {

        return searchName;
    }

    public void setTableCode(final Long tableCode) {

        this.tableCode = tableCode;
    }

    public void setSearchName(final String searchName) {

        this.searchName = searchName;
    }

    @Override
    public boolean equals(final Object o) {

        if (o == this)
            return true;
        if (!(o instanceof QryColumnInfoListByTableNameReqBO))
            return false;
        final QryColumnInfoListByTableNameReqBO other = (QryColumnInfoListByTableNameReqBO) o;
        // Checked from the other side as well, so equality stays symmetric when a subclass narrows
        // canEqual.
        if (!other.canEqual(this))
            return false;
        final Object this$tableCode = getTableCode();
        final Object other$tableCode = other.getTableCode();
        if (this$tableCode == null ? other$tableCode != null : !this$tableCode.equals(other$tableCode))
            return false;
        final Object this$searchName = getSearchName();
        final Object other$searchName = other.getSearchName();
        if (this$searchName == null ? other$searchName != null : !this$searchName.equals(other$searchName))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {

        return other instanceof QryColumnInfoListByTableNameReqBO;
    }

    @Override
    public int hashCode() {

        final int PRIME = 59;
        // Example: tableCode 7 and searchName null give (1*59+7)*59+43 = 3937, since Long.hashCode
        // of 7 is 7.
        int result = 1;
        final Object $tableCode = getTableCode();
        result = result * PRIME + ($tableCode == null ? 43 : $tableCode.hashCode());
        final Object $searchName = getSearchName();
        result = result * PRIME + ($searchName == null ? 43 : $searchName.hashCode());
        return result;
    }

    @Override
    public String toString() {

        return "QryColumnInfoListByTableNameReqBO(tableCode=" + this.getTableCode() + ", searchName=" + this.getSearchName() + ")";
    }
}
