/*
 * Uses the String useMode to select which listing of table names and descriptions to return.
 */
package com.quanovio.data.cleanrule.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import lombok.Data;

/**
 * 查询表名及描述
 */
@Data
public class QryTableNameAndDescReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;

    private String useMode;    // 1:转换规则 2:转换任务
}
