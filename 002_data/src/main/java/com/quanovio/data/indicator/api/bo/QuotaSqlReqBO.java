/*
 * Request counterpart of QuotaSqlBO, carrying the indicator's fields on top of SwapReqPageBO, with
 * accessors generated by Lombok @Data.
 */
package com.quanovio.data.indicator.api.bo;

import com.quanovio.data.bo.SwapReqPageBO;
import lombok.Data;

import java.util.Date;

@Data
public class QuotaSqlReqBO extends SwapReqPageBO {
    private Long qId;               //指标id
    private String qName;           //指标名称
    private Long themeId;           //所属主题
    private String bisScope;        //业务范围
    private String remark;          //备注
    private String operId;          //操作人ID
    private String operName;        //操作人名称
    private Date createTime;        //创建时间
    private Date updateTime;        //更新时间
    private String qSql;            //指标sql
    /**
     * Unlike QuotaSqlBO, the three groupings arrive as single strings, not ColumnAsNameBO lists.
     */
    private String weiduList;        //维度list
    private String dataAreaList;     //数据域list
    private String quotaList;        //指标list
}
