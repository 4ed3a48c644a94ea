/*
 * Requests the rules already configured for one task, identified by the Long taskCode; inherited
 * SwapReqInfoBO fields count in equals and toString.
 */
package com.quanovio.data.quality.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 查询任务已配置质量规则入参
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class QryConfigRuleByTableCodeReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;

    /** 任务编码 */
    private Long taskCode;
}
