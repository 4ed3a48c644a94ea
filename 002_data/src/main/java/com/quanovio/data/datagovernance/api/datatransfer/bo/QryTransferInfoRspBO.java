/*
 * Response describing one data-transfer task: target database and table, source tables, column
 * mappings, owning department, sync mode, SQL and execution state, serialized by fastjson.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.quanovio.data.datatransfer.bo.SourceTableInfoRspBO;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.ToStringSerializer;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 数据转换任务查询返回参数
 */
@Data
public class QryTransferInfoRspBO implements Serializable {
    /**
     * A fixed serialization id keeps Java-serialized instances readable as long as the class stays
     * compatible.
     */
    private static final long serialVersionUID = -2700133912657630655L;
    /**
     * ToStringSerializer writes this Long as a JSON string, so clients that parse numbers as
     * doubles keep every digit of a large code.
     */
    @JSONField(serializeUsing = ToStringSerializer.class)
    private Long mappingCode; //主键mapping_code
    private String targetDatabaseCode;//要转换的数据库code
    private String targetServerName;//要转换的数据库的中文名
    @JSONField(serializeUsing = ToStringSerializer.class)
    private Long targetTableCode;
    private String targetTableName;
    private String targetTableDesc;
    private String partitionColumn;//分区字段
    private List<SourceTableInfoRspBO> sourceTableInfoBOList;
    private List<ColumnMappingBO> columnMappingBOList;
    private String targetDeptCode;//目标系统所属部门编码
    private String targetDeptName;//目标系统所属部门中文
    private String taskSubType;//同步模式
    private String sqlContent;//sql内容 字符串
    private Long taskCode;//任务code
    private Integer exStatus;//执行状态
    private Integer targetTableType;//目标表的表类型
    private String sourceTables;// 所有源表

}
