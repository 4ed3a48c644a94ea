/*
 * Carries one SQL-defined indicator with its theme, audit fields, SQL text and three column
 * groupings. Lombok @Data generates the accessors, equals, hashCode and toString. Each grouping
 * appears twice: as a single column-name string and as a ColumnAsNameBO list.
 */
package com.quanovio.data.indicator.api.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Data
public class QuotaSqlBO implements Serializable {
    private Long qId;                 //qid
    private String qName;             //名称
    private Long themeId;              //所属主题id
    private String themeName;              //所属主题名称
    private String bisScope;          //业务范围
    private String remark;            //备注
    private String operId;            //创建人
    private String operName;          //创建人名称
    private Date createTime;          //创建时间
    private Date updateTime;          //更新时间
    private String qSql;              //指标具体sql
    /**
     * Primitive counters, so an unset value reads as 0 rather than null.
     */
    private int usedNum;              //入模次数
    private int publishNum;           //发布次数
    private String qColumnName;       //指标-字段名称
    private String dColumnName;       //数据域-字段名称
    private String wColumnName;       //维度列表-字段名称

    /**
     * The request type holds these three groupings as plain strings; here they are typed lists.
     */
    private List<ColumnAsNameBO> weiduList;        //维度list
    private List<ColumnAsNameBO> dataAreaList;     //数据域list
    private List<ColumnAsNameBO> quotaList;        //指标list
}
