/*
 * No instance fields exist here, so each object holds no state.
 */
package com.quanovio.data.dataintegration.api.collect.bo;

import java.io.Serializable;

/**
 * Element of QryQueryTaskRecordPageListRspBO.
 */
public class WorkFlowStateInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
