/*
 * Returns table names and descriptions as two separate lists; nothing here ties them together by
 * index, so callers rely on both lists keeping the same order.
 */
package com.quanovio.data.cleanrule.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 查询表名及描述
 */
@Data
public class QryTableNameAndDescRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> tableNameList;    // 表名
    private List<String> tableDescList;    // 表描述
}
