/*
 * Carries the table list as TableInfoBO entries, each naming its table and its data source, next
 * to the RspBaseBO fields.
 */
package com.quanovio.data.datatransfer.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 查询表列表
 */
@Data
public class QryTableListRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<TableInfoBO> tableInfoBOList;    // 表列表
}
