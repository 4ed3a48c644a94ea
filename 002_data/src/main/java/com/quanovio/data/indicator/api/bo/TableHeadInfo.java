/*
 * Element type declaring only its serialization version.
 */
package com.quanovio.data.indicator.api.bo;

import java.io.Serializable;

/**
 * Element of TrialCalListRspBo.
 */
public class TableHeadInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
