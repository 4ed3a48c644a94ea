/*
 * Types RspPage over LabelInfoBO for label responses and declares no fields of its own.
 */
package com.quanovio.data.intelligent.api.bo;

import com.quanovio.plugin.base.bo.RspPage;

import java.io.Serializable;

public class LabelInfoRspBO extends RspPage<LabelInfoBO> implements Serializable {
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LabelInfoRspBO)) {
            return false;
        }
        final LabelInfoRspBO other = (LabelInfoRspBO) o;
        return other.canEqual(this);
    }

    protected boolean canEqual(final Object other) {
        return other instanceof LabelInfoRspBO;
    }

    @Override
    public int hashCode() {
        final int result = 1;
        return result;
    }

    @Override
    public String toString() {
        return "LabelInfoRspBO()";
    }
}
