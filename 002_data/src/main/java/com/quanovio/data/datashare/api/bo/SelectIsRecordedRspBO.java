/*
 * Answers whether something is recorded, as a dataCode string of 0 or 1 on top of RspBaseBO, with
 * equality, hashing and toString all based on dataCode alone.
 */
package com.quanovio.data.datashare.api.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

public class SelectIsRecordedRspBO extends RspBaseBO {
    private String dataCode;

    /**
     0 未记录
     1 已记录
     */
    public String getDataCode() {
        return this.dataCode;
    }

    public void setDataCode(final String dataCode) {
        this.dataCode = dataCode;
    }

    /**
     * Only dataCode is compared, so two responses whose inherited RspBaseBO fields differ still
     * count as equal. canEqual is called on the other object so that a subclass can refuse the
     * match and keep equality symmetric.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof SelectIsRecordedRspBO)) {
            return false;
        } else {
            SelectIsRecordedRspBO other = (SelectIsRecordedRspBO)o;
            if (!other.canEqual(this)) {
                return false;
            } else {
                Object this$dataCode = this.getDataCode();
                Object other$dataCode = other.getDataCode();
                if (this$dataCode == null) {
                    if (other$dataCode != null) {
                        return false;
                    }
                } else if (!this$dataCode.equals(other$dataCode)) {
                    return false;
                }

                return true;
            }
        }
    }

    protected boolean canEqual(final Object other) {
        return other instanceof SelectIsRecordedRspBO;
    }

    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $dataCode = this.getDataCode();
        // The result starts from 1, so a null dataCode gives 59 + 43 = 102, and "1" gives 59 + 49
        // = 108.
        result = result * 59 + ($dataCode == null ? 43 : $dataCode.hashCode());
        return result;
    }

    public String toString() {
        return "SelectIsRecordedRspBO(dataCode=" + this.getDataCode() + ")";
    }
}
