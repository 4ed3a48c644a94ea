/*
 * Request to save a task's rule configuration, with the table-level rules and the columns with
 * their rules both sent as JSON text. isSubmit chooses between only saving and also submitting for
 * publish; as a Boolean object it can be null.
 */
package com.quanovio.data.quality.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 编辑规则配置入参
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class EditQualityRuleConfReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;

    /** 任务编码 */
    private Long taskCode;

    /** 任务大类型 */
    private String taskBigType;

    /** 表级规则配置（JSON） */
    private String tableRuleRelationList;

    /** 字段及字段规则配置（JSON） */
    private String columnInfoList;

    /** 是否提交发布 */
    private Boolean isSubmit;
}
