package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.quanovio.plugin.base.bo.ReqInfo;
import lombok.Data;

/**
 * 数据转换-添加转换任务-流程引擎添加
 */
@Data
public class AddTransferByOthersReqBO extends ReqInfo {
    /**目标库编码*/
    private String targetDatabaseCode;

    /**目标表编码*/
    private Long targetTableCode;

    /**目标表名*/
    private String targetTableName;

    /**目标表描述*/
    private String targetTableDesc;

    /**分区字段*/
    private String partitionColumn;

    /**任务模板Code*/
    private Long templateCode;

    /**参数JSON串*/
    private String paraJson;

    /**源表信息List*/
    private String sourceTableInfoBOList;

    /**字段映射信息List*/
    private String columnMappingBOList;

    /**任务添加方式*/
    private String flag;

    /**流程引擎添加的任务Code*/
    private Long taskCode;

    /**流程引擎添加的任务字段映射Code*/
    private Long mappingCode;

    /**是否直接提交转换任务*/
    private Boolean isSubmit;

    /**任务大类*/
    private String taskBigType;

    /**任务小类*/
    private String taskSubType;

    /**Sql语句*/
    private String sqlContent;
}
