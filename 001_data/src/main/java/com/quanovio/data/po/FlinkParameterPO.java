package com.quanovio.data.po;

import lombok.Data;

/** Flink参数 */
@Data
public class FlinkParameterPO {
    private Long id;    //主键
    private String tableName;    //表名
    private String scriptSql;    //脚本SQL
}
