package com.quanovio.data.po;

import java.util.Date;

import lombok.Data;

/** DataWorks表记录标识 */
@Data
public class RecordFlagTablePO {
    private Long unid;    //唯一ID
    private String projectName;    //项目名
    private String tableName;    //表名
    private Date updateTime;    //更新时间
    private String recordFlag;    //记录标识
}
