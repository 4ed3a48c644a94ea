package com.quanovio.data.cleanrule.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * <p>规则修改 入参对象 </p>
 */
@EqualsAndHashCode(callSuper=false)
@Data
public class EditCleanRuleInfoReqBO extends SwapReqInfoBO {
	
	/** 数据唯一ID(必填) */
	private Long unid;
	/** 规则类型（5：技术类； 6：业务类） */
	private String ruleType = null;
	/** 规则状态(启用  停用 逻辑删除) */
	private String ruleStatus = null;
	/** 规则描述 */
	private String ruleDesc = null;
	/** 规则表达式 */
	private String ruleExpression = null;
	/** 规则说明 */
	private String ruleExplain = null;
	/** 核查维度  1：完整性 2：及时性 3：一致性 4：唯一性  5：合规性*/
	private List<String> IndexDimensionList = null;

	private String ruleExpressionStr = null;    //规则表达式列表(JSON数组)
}
