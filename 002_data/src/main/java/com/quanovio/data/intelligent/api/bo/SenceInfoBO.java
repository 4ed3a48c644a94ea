package com.quanovio.data.intelligent.api.bo;

import lombok.Data;

import java.util.Date;

/**
 * Plain data holder; Lombok generates accessors, equals and hashCode over all fields. Every field
 * is a boxed type and can be null, so callers must check before unboxing counts or flags.
 */
@Data
public class SenceInfoBO {
    /**
     * s_id	NUMBER	20			场景id	是	序列
     */
    private Long senceId;
    /**
     * L_id	NUMBER	20			 标签id	是	序列
     */
    private Long labelD;
    /**
     *应用id NUMBER	20			应用id	是
     */
    private Long appId;
    /**
     * 关联场景id
     */
    private Long relSenceId;
    /**
     * s_name	NVARCHAR2	50			场景名称	是
     */
    private String sName;
    /**
     * s_title	NVARCHAR2	50			场景标题	是
     */
    private String sTitle;
    /**
     * s_remark	NVARCHAR2	255			场景描述	否
     */
    private String sRemark;
    /**
     * t_nums	int			场景下标签的个数
     */
    private Integer tNmus;
    /**
     * 是否含标签0表示不含，1表含,这个字段过滤掉是否包含标签之后，表示此列单一标签下场景重名与否
     */
    private Byte isDupRem;
    /**
     * 操作者id
     */
    private String operId;
    /**
     * 操作者name
     */
    private String operName;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     *  操作时间
     */
    private Date updateTime;
    /**
     * 标签个数
     */
    private Integer labelCount;


}
