/*
 * Contains only serialVersionUID; instances record no values.
 */
package com.quanovio.data.datashare.api.bo;

import java.io.Serializable;

/**
 * Element of QryApiOperRecordRspBO.
 */
public class DataApiOperHistoryBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
