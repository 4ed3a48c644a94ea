package com.quanovio.data.po;

import java.util.Date;

import lombok.Data;

/** 表资源关系日志 */
@Data
public class TableResourceInfoLogPO {
    private Long unid;    //唯一ID
    private String databaseTableId;    //表ID
    private Long resourceId;    //资源ID
    private String configState;    //配置状态
    private String status;    //状态
    private Date createTime;    //创建时间
    private Date updateTime;    //更新时间
    private String operId2;    //日志操作人编码
    private String operName2;    //日志操作人名称
    private Date operDate;    //日志时间
}
