/*
 * Empty serializable class that declares no fields, accessors or methods beyond serialVersionUID.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import java.io.Serializable;

/**
 * Used by DolphinschedulerJobConfService.
 */
public class ChangeTaskInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
