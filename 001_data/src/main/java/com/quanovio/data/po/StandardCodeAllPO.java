package com.quanovio.data.po;

import java.util.Date;

import lombok.Data;

/** 标准代码 */
@Data
public class StandardCodeAllPO {
    private String uuid;    //主键
    private String standardType;    //标准类型
    private String standardCode;    //标准编码
    private String standardName;    //标准名称
    private String paraType;    //参数类型
    private String paraTypeName;    //参数类型名称
    private String paraTypeDesc;    //参数类型描述
    private String status;    //状态
    private Integer sort;    //排序号
    private Date updateTime;    //更新时间
    private String operId;    //操作人编码
    private String operName;    //操作人名称
    private String useStatus;    //状态串(查询)
    private Date updateTimeStart;    //更新时间起
    private Date updateTimeEnd;    //更新时间止
    private String orderBy;    //排序
}
