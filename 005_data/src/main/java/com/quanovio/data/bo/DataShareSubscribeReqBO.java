/*
 * Carries one data-subscription request as a plain serializable bean. It holds the task's
 * identity, swap frequency and effective and expiry dates, then a source block, then a target
 * block, then operator details. The source block has connection, table, column, filter, query,
 * split and channel settings. The target block has connection, table, column, write-mode and path
 * settings. Lombok's @Data generates getters, setters, equals, hashCode and toString for every
 * field.
 */
package com.quanovio.data.bo;

import com.quanovio.data.db.bo.ExternalColumnBO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 数据共享及交换，数据订阅 请求 bo
 */
@Data
public class DataShareSubscribeReqBO implements Serializable {
    
    /**
     * Pinned so Java serialization keeps accepting earlier serialized instances after compatible
     * field changes; changing it makes those instances fail to deserialize.
     */
    private static final long serialVersionUID = -3254896750188230476L;
    //  任务ID-主键
    private String taskId;
    //  任务名称
    private String taskName;
    //  交换频率
    private String swapFreq;
    //  生效日期
    private String effDate;
    //  失效日期
    private String expDate;
    //    ---------------------来源数据源------------------------
    //  来源数据源类型
    private String sourceDbType;
    //  数据库连接
    private String sourceDbJDBCUrl;
    //  数据库用户名
    private String sourceDbUserName;
    //  数据库密码
    private String sourceDbPasswd;
    //  数据库表名
    private String sourceDbTableName;
    //  数据存储路径
    private String sourceDbPath;
    //  目标读表列
    private List<ExternalColumnBO> sourceDbColumnBo;
    //  目标读表条件
    private String sourceDbTableWhere;
    //  目标查询sql
    private String sourceDbQuerySql;
    //  目标分隔
    private String sourceDbSplitPk;
    //  datax通道数
    private Integer sourceDbChannel;
    //    --------------------目标数据源------------------------
    //  目标数据源类型
    private String targetDbType;
    //  数据库连接
    private String targetDbJDBCUrl;
    //  数据库用户名
    private String targetDbUserName;
    //  数据库密码
    private String targetDbPasswd;
    //  数据库表名
    private String targetDbTableName;
    //  目标写表列
    private List<ExternalColumnBO> targetDbColumnBO;
    //  目标数据冲突模式
    private String targetDbWriteMode;
    //  目标文件路径
    private String targetDbPath;
    //    ---------------------------------------------------
    //  数据校验
    private String isVerify;
    //  操作来源
    private String operSource;
    //  操作ID
    private String operId;
    //  操作名称
    private String operName;
    
}
