/*
 * Request for uploading a data stream; it declares no fields.
 */
package com.quanovio.data.db.bo;

import java.io.Serializable;

/**
 * Request of SaveData2DbService.
 */
public class UploadDataStreamReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
