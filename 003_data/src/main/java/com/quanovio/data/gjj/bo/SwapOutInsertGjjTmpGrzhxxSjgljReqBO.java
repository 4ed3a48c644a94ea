/*
 * Serializable request type with no fields, so it carries no data.
 */
package com.quanovio.data.gjj.bo;

import java.io.Serializable;

/**
 * 个人账户信息数据处理入参
 */
public class SwapOutInsertGjjTmpGrzhxxSjgljReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
