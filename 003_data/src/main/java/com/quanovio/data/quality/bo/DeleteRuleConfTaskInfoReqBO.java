/*
 * Request to delete several rule-configuration tasks at once, listed by task code. Equality
 * includes the SwapReqInfoBO fields.
 */
package com.quanovio.data.quality.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 删除规则配置任务入参
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class DeleteRuleConfTaskInfoReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;

    /** 任务编码列表 */
    private List<Long> taskCodes;
}
