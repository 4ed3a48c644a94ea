/*
 * Holds one table's collection settings as a plain mutable bean. Lombok's @Data generates its
 * getters, setters, equals, hashCode and toString from the fields, so callers fill and read it
 * field by field, with no validation or derived values.
 */
package com.quanovio.data.dataintegration.api.collect.bo;

import com.quanovio.data.api.bo.ColumnBO;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class TableInfoBO {

    /**
     * These explicit null initialisers equal the default, so every field starts null.
     */
    private Long unid=null;
    private String databaseTableId=null;
    private String taskId=null;
    private String databaseCode=null;
    private String databaseType=null;
    private String sourceTable=null;
    private String targetDatabaseCode=null;
    private String databaseTable=null;
    private String databaseTableName=null;

    private Date createTime=null;
    private Date updateTime=null;
    private String status=null;
    private String statusDesc=null;
    private String configState=null;
    private String configStateDesc=null;
    private String swapMode=null;
    private String swapModeDesc=null;
    private String queryWhere=null;
    private String customQueryWhere=null;
    private String partionMode=null;
    private String partionModeDesc=null;
    private String partionWhere=null;
    private String lifeCycle=null;
    private String sysCode=null;
    private String sysName=null;
    private String deptCode=null;
    private String deptName=null;
    private String taskBigType;
    private String taskSubType;
    private String needDesc;
    private String databaseName;
    private String operName;
    private String taskStatus;

    List<ColumnBO> columnBOList;
    /**
     * Lombok names these accessors getPStatus and setPStatus.
     */
    private String pStatus;//获取父级数据库表配置状态
    /**
     * These Integer fields may stay null, so unboxing an unset one into int throws
     * NullPointerException.
     */
    private Integer cascadStatus;//获取数据库表配置状态
    private Integer proCascadStatus; //获取数据库表生产配置状态
    private List<ColumnBO> primaryInfo;
    private List<String> priList;
    private List<String> incrementList;
    private List<String> indexList;
    private Integer exStatus;//存在性标识
    private Integer pStartProd;//获取任务的生效状态
    private Integer pStartDev; //获取任务开发状态

    //SFTP文件配置相关属性
    private String sftpType;
    private String sftpName;
    private String sftpPre;
    private String sftpSuf;
    private String sftpDataSplit;
    private String sftpFileType;

    //获取分区日期
    private String partationDate;

    //获取分区条件
    private String partationCon;
    //是否有动态分区
    private String dynPartFlag;

    private String mysqlPartFlag;

    private String taskName;

    //表缓存标志
    private Integer cacheFlag;

    //表缓存时间
    private Integer cacheTime;

}
