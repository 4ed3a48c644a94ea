/*
 * Serializable column element that declares no fields of its own.
 */
package com.quanovio.data.db.bo;

import java.io.Serializable;

/**
 * Element of DataShareSubscribeReqBO.
 */
public class ExternalColumnBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
