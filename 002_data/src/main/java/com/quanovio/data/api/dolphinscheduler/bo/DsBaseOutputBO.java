/*
 * Serializable class with no fields of its own, so instances hold no state.
 */
package com.quanovio.data.api.dolphinscheduler.bo;

import java.io.Serializable;

/**
 * Used by DolphinschedulerAlertService, DolphinschedulerJobService.
 */
public class DsBaseOutputBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
