/*
 * Carries no data: the body holds only the fixed serialVersionUID constant.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import java.io.Serializable;

/**
 * Element of ImportTemporaryBO.
 */
public class CleanTableInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
