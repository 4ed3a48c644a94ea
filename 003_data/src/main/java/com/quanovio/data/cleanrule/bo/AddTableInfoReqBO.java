/*
 * Asks to add tables from one data source for cleaning, on top of the caller fields from
 * SwapReqInfoBO.
 */
package com.quanovio.data.cleanrule.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import java.util.List;

import lombok.Data;

/**
 * 新增清洗表信息
 */
@Data
public class AddTableInfoReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;

    private String databaseCode;    // 数据源编码
    private List<String> tableNameList;    // 表名列表
    private String flag;    // "0":不记操作日志
}
