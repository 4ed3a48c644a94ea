/*
 * Result holding the matching tables as TableNameInfoBO entries, next to whatever RspBaseBO
 * carries, with accessors from Lombok @Data.
 */
package com.quanovio.data.task.bo;

import com.quanovio.data.base.bo.TableNameInfoBO;
import com.quanovio.plugin.base.bo.RspBaseBO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class QueryDispatchTaskTableNameRspBO extends RspBaseBO implements Serializable {
    private static final long serialVersionUID = 1L;

    //表列表
    private List<TableNameInfoBO> tableNameInfo;
}
