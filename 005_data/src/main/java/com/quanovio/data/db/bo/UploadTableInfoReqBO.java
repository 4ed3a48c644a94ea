/*
 * Request for uploading table information; it declares no fields.
 */
package com.quanovio.data.db.bo;

import java.io.Serializable;

/**
 * Request of CreateTable2DbService.
 */
public class UploadTableInfoReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
