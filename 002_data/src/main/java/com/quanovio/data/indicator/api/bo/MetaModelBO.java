/*
 * Element type with no fields of its own.
 */
package com.quanovio.data.indicator.api.bo;

import java.io.Serializable;

/**
 * Element of MetaModelRspBO.
 */
public class MetaModelBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
