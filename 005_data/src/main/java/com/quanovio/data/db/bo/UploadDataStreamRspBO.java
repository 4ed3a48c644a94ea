/*
 * Response for uploading a data stream; it adds nothing to RspBaseBO.
 */
package com.quanovio.data.db.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;

/**
 * Response of SaveData2DbService.
 */
public class UploadDataStreamRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
