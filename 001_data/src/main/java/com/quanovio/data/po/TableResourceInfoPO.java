package com.quanovio.data.po;

import java.util.Date;

import lombok.Data;

/** 表资源关系 */
@Data
public class TableResourceInfoPO {
    private Long unid;    //唯一ID
    private String databaseTableId;    //表ID
    private Long resourceId;    //资源ID
    private String configState;    //配置状态
    private String status;    //状态
    private Date createTime;    //创建时间
    private Date updateTime;    //更新时间
}
