package com.quanovio.data.dataintegration.api.collect.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

/**
 * 添加采集规则配置REQ
 *
 */
@Data
public class AddCollectionRuleConfigReqBO extends SwapReqInfoBO {

    private String taskName;  //任务名称

    private String deptCode;  //部门id
    private String databaseCode;  //源数据源名称id
    private String targetDatabaseCode;  //目标数据源名称id
    private String sourceTable; //源表名称
    private String targetTable; //目标表名称
    private String targetTableComment; //目标表注释
    /**
     * Nothing here parses or checks this text, so a value that is not a JSON array passes through
     * this object unchanged.
     */
    private String columnBOList; //任务字段对应关系集合，需为json数组
    private String databaseTable; //数据源与数据表关系表主键

    private String swapMode; //同步方式

    private String queryWhere; //常规过滤条件
    private String customQueryWhere; //自定义过滤条件

    /*分区设置：tenantId，databaseCode（attr_databaseInfo），databaseTable（attr_databaseTable) */
    private String partionMode; //组织切换方式

    private String partionWhere;  //切换where

    /*任务类型：tenantId用户id，taskBigType任务大类，taskSubType任务小类*/ /*只包括1、T+1 2、实时 3、指标拉取*/
    private String taskBigType; //任务大类

    private String taskSubType; //任务小类

    /*强制要求描述*/
    private String needDesc;

    /*用户id；操作标识（dml/ddl）*/
    private String operation;
    /*DML任务专属：是否追加（0，否；1，是）*/
    private String operMode = null;
    /*dataTableId:哪一个数据表触发该追加任务*/
    private Long dataTableId;

    /*api调用需要数据字段*/
    private String deptName;
    private String sysCode;
    private String sysName;
    private String databaseName;

    private String primaryKeyCodes; //主键字段
    private String indexKeyCodes; //索引字段

    private String sftpType; //sftp文件接收还是发送
    private String sftpName; //sftp命名方式
    private String sftpPre; //sftp文件前缀
    private String sftpSuf; //sftp文件后缀
    private String sftpDataSplit; //sftp数据分割符
    private String sftpFileType; //sftp文件类型

    /*分区条件*/
    private String partationDate;
    /**
     * The flag fields below stay null when not sent, despite their stated defaults; whoever reads
     * them must apply those defaults.
     */
    private String partationCon; //写入sftp文件内容
    /*是否动态建立分区表 1.是 2.否（默认）*/
    private String dynPartFlag;
    /*修改标识：1为是，2为否（不传默认2）*/
    private String mysqlPartFlag;

}
