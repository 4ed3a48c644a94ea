/*
 * Serializable type with an empty body; nothing is stored on an instance of it.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import java.io.Serializable;

/**
 * Element of CascadTaskListRspBO.
 */
public class CascadingTaskInstanceBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
