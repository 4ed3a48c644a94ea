/*
 * Serializable class with nothing in its body but serialVersionUID.
 */
package com.quanovio.data.dataintegration.api.collect.bo;

import java.io.Serializable;

/**
 * Used by DolphinschedulerJobConfService.
 */
public class SubTableInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
