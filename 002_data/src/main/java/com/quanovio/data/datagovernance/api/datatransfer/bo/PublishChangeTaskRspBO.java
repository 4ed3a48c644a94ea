/*
 * Response object holding an error code and an error message on top of the shared response base.
 * equals, hashCode and toString use only these two fields, so nothing inherited takes part.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;

public class PublishChangeTaskRspBO extends RspBaseBO implements Serializable{
    /**
     * Fixed so a serialized instance stays readable across builds while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 6367295715348303059L;

    private String errCode;

    private String errMes;

    public String getErrCode() {

        return errCode;
    }

    public String getErrMes() {

        return errMes;
    }

    public void setErrCode(final String errCode) {

        this.errCode = errCode;
    }

    public void setErrMes(final String errMes) {

        this.errMes = errMes;
    }

    @Override
    public boolean equals(final Object o) {

        if (o == this)
            return true;
        if (!(o instanceof PublishChangeTaskRspBO))
            return false;
        final PublishChangeTaskRspBO other = (PublishChangeTaskRspBO) o;
        // Asking the other object whether it accepts this one keeps equals symmetric if a subclass
        // narrows canEqual to its own type.
        if (!other.canEqual(this))
            return false;
        final Object this$errCode = getErrCode();
        final Object other$errCode = other.getErrCode();
        if (this$errCode == null ? other$errCode != null : !this$errCode.equals(other$errCode))
            return false;
        final Object this$errMes = getErrMes();
        final Object other$errMes = other.getErrMes();
        if (this$errMes == null ? other$errMes != null : !this$errMes.equals(other$errMes))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {

        return other instanceof PublishChangeTaskRspBO;
    }

    @Override
    public int hashCode() {

        final int PRIME = 59;
        // Starts at 1 and folds each field in as result*59 plus its hash, with null counting as
        // 43. With both fields null: 1*59+43 = 102, then 102*59+43 = 6061.
        int result = 1;
        final Object $errCode = getErrCode();
        result = result * PRIME + ($errCode == null ? 43 : $errCode.hashCode());
        final Object $errMes = getErrMes();
        result = result * PRIME + ($errMes == null ? 43 : $errMes.hashCode());
        return result;
    }

    @Override
    public String toString() {

        return "PublishChangeTaskRspBO(errCode=" + this.getErrCode() + ", errMes=" + this.getErrMes() + ")";
    }
}
