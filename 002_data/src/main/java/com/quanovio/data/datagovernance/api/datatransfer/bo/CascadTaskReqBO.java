/*
 * No fields are declared, so instances differ only by identity and carry no values.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import java.io.Serializable;

/**
 * Request of CascadingTaskService.
 */
public class CascadTaskReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
