/*
 * Empty serializable element type with no fields or methods.
 */
package com.quanovio.data.datashare.api.bo;

import java.io.Serializable;

/**
 * Element of QryApiConfigPageListRspBO.
 */
public class DataApiConfigBo implements Serializable {

    private static final long serialVersionUID = 1L;
}
