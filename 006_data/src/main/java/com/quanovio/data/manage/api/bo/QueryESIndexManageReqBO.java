/*
 * Query request that repeats the record's filter fields, adds an index configuration string, and
 * inherits its paging fields from ReqPage.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.ReqPage;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * With callSuper false, the generated equals and hashCode compare only the fields declared here.
 * Two requests that differ only in their inherited page settings therefore count as equal.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class QueryESIndexManageReqBO extends ReqPage {
    /**
     * 索引英文名
     */
    private String indexSName;

    /**
     * 索引中文名
     */
    private String indexCName;

    /**
     * 索引类型
     */
    private Byte iType;

    /**
     * 索引标识
     */
    private Byte flag;

    /**
     * 同步状态
     */
    private Byte syncStatus;

    /**
     * 主题id
     */
    private Long themeId;

    /**
     * 模型id
     */
    private Long mId;

    /**
     * 模型名称
     */
    private String mName;

    /**
     * 描述（备注）
     */
    private String remark;

    /**
     * 更新时间
     */
    private Date updateTime;

    /**
     * 索引数据总量
     */
    private Integer total;

    /**
     * 同步进度条
     */
    private Integer completed;

    /**
     * 同步进度
     */
    private String progress;

    /**
     * 索引配置信息
     */
    private String indexConfig;

}
