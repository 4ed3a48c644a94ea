/*
 * Wraps a list of TableNameInfoBO on top of RspBaseBO; Lombok @Data generates the accessors, and
 * the list stays null until set.
 */
package com.quanovio.data.base.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 表名模糊搜索出参
 */
@Data
public class QueryCleanTableNameRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 表信息列表 */
    private List<TableNameInfoBO> tableNameInfo;
}
