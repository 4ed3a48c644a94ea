package com.quanovio.data.po;

import java.util.Date;

import lombok.Data;

/** DataWorks表行数 */
@Data
public class DataWorksTableRowNumberPO {
    private Long unid;    //唯一ID
    private String projectName;    //项目名
    private String tableName;    //表名
    private Long rowNumber;    //行数
    private Date updateTime;    //更新时间
    private String recordFlag;    //记录标识
}
