/*
 * Request naming one system by sysCode; @Data equality here leaves out inherited SwapReqInfoBO
 * fields.
 */
package com.quanovio.data.table.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import lombok.Data;

/**
 * 查询已绑定数据接口表入参
 */
@Data
public class SwapQryDaTableListReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;
    /** 系统编码 */
    private String sysCode;
}
