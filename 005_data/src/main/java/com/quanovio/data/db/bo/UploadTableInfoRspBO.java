/*
 * Response for uploading table information; it adds nothing to RspBaseBO.
 */
package com.quanovio.data.db.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;

/**
 * Response of CreateTable2DbService.
 */
public class UploadTableInfoRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
