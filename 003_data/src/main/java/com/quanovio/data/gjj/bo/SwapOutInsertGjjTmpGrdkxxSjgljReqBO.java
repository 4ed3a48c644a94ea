/*
 * Serializable request type with no fields, so it carries no data.
 */
package com.quanovio.data.gjj.bo;

import java.io.Serializable;

/**
 * 个人贷款信息数据处理入参
 */
public class SwapOutInsertGjjTmpGrdkxxSjgljReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
