package com.quanovio.data.po;

import java.util.Date;

import lombok.Data;

/** 数据库库ID日志 */
@Data
public class DatabaseDbidInfoLogPO {
    private Long unid;    //唯一ID
    private String databaseCode;    //数据库编码
    private Long dbid;    //库id
    private Date createTime;    //创建时间
    private Date updateTime;    //更新时间
    private String status;    //状态
    private String configState;    //配置状态
    private String operId2;    //日志操作人编码
    private String operName2;    //日志操作人名称
    private Date operDate;    //日志时间
    private String orderBy;    //排序
}
