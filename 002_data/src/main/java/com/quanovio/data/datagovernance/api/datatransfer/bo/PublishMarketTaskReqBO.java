/*
 * Request object that adds an id, a type tag and a publish flag to the swap request base it
 * extends. None of the three is checked here, so any may be null. equals, hashCode and toString
 * cover only these three fields, so two requests that differ only in inherited state count as
 * equal.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class PublishMarketTaskReqBO extends SwapReqInfoBO {

    /**
     * Nullable boxed id compared through Long.equals, so the numeric value decides equality, not
     * object identity.
     */
    private Long mkId;

    private String typeTag;

    /**
     * 发布标志
     */
    private String flag;

    public Long getMkId() {

        return mkId;
    }

    public String getTypeTag() {

        return typeTag;
    }

    public String getFlag() {

        return flag;
    }

    public void setMkId(final Long mkId) {

        this.mkId = mkId;
    }

    public void setTypeTag(final String typeTag) {

        this.typeTag = typeTag;
    }

    public void setFlag(final String flag) {

        this.flag = flag;
    }

    @Override
    public boolean equals(final Object o) {

        if (o == this)
            return true;
        if (!(o instanceof PublishMarketTaskReqBO))
            return false;
        final PublishMarketTaskReqBO other = (PublishMarketTaskReqBO) o;
        // The subclass hook is asked on the other object. A subclass that rejects this base type
        // then makes the comparison false in both directions.
        if (!other.canEqual(this))
            return false;
        final Object this$mkId = getMkId();
        final Object other$mkId = other.getMkId();
        if (this$mkId == null ? other$mkId != null : !this$mkId.equals(other$mkId))
            return false;
        final Object this$typeTag = getTypeTag();
        final Object other$typeTag = other.getTypeTag();
        if (this$typeTag == null ? other$typeTag != null : !this$typeTag.equals(other$typeTag))
            return false;
        final Object this$flag = getFlag();
        final Object other$flag = other.getFlag();
        if (this$flag == null ? other$flag != null : !this$flag.equals(other$flag))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {

        return other instanceof PublishMarketTaskReqBO;
    }

    @Override
    public int hashCode() {

        final int PRIME = 59;
        // With all three fields null the hash is ((1*59+43)*59+43)*59+43 = 357642. A non-null
        // field adds its own hashCode in place of 43.
        int result = 1;
        final Object $mkId = getMkId();
        result = result * PRIME + ($mkId == null ? 43 : $mkId.hashCode());
        final Object $typeTag = getTypeTag();
        result = result * PRIME + ($typeTag == null ? 43 : $typeTag.hashCode());
        final Object $flag = getFlag();
        result = result * PRIME + ($flag == null ? 43 : $flag.hashCode());
        return result;
    }

    @Override
    public String toString() {

        return "PublishMarketTaskReqBO(mkId=" + this.getMkId() + ", typeTag=" + this.getTypeTag() + ", flag=" + this.getFlag() + ")";
    }
}
