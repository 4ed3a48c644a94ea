/*
 * Carries the column list returned for a table, next to the inherited RspBaseBO fields. Lombok
 * @Data equality here compares only columnBOList.
 */
package com.quanovio.data.datatransfer.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 按表查询字段列表
 */
@Data
public class QryColumnInfoListByTableNameRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<ColumnBO> columnBOList;    // 字段列表
}
