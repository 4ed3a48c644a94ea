/*
 * Request that applies one flag to several quality rules listed by code. The flag chooses between
 * disabling, enabling and deleting, so one call cannot mix these actions.
 */
package com.quanovio.data.quality.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 批量修改质量规则状态入参
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class BatchEditQualityRuleStatusReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;

    /** 规则编码列表 */
    private List<String> ruleCodeList;

    /** 操作标志 0停用 2启用 3删除 */
    private String flag;
}
