/*
 * Paged response of MetaModelFieldBO rows through RspPage, plus the table names, the copy source
 * table and a list of exported table-structure strings.
 */
package com.quanovio.data.indicator.api.bo;

import com.quanovio.plugin.base.bo.RspPage;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class MetaModelFieldRspBO extends RspPage<MetaModelFieldBO> implements Serializable {

    private String metaTable;

    private String tName;

    //数据复制原表
    private String copyTable;

    //复制原表中文名
    private String copyTName;

    //导出表结构
    private List<String> exportTable;


}
