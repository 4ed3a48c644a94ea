package com.quanovio.data.po;

import java.util.Date;

import lombok.Data;

/** 清洗状态 */
@Data
public class CleanStateInfoPO {
    private Long cleanCode;    //清洗编码
    private Long tableCode;    //表编码
    private String tableStatus;    //表状态
    private Date updateTime;    //更新时间
    private String operId;    //操作人编码
    private String operName;    //操作人名称
}
