package com.quanovio.data.cleanrule.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;
import lombok.ToString;

/**
 * 获取表/列/页面需要的规则信息 bo
 **/
@Data
@ToString
public class QueryRuleInfoListReqBO extends SwapReqInfoBO{
	/**
	 * 表ID
	 */
	private Long tableCode;
	/**
	 * 列ID
	 */
	private Long columnCode;
	/**
	 * 规则类型
	 */
	private String ruleType;
	/**
	 * 规则组
	 */
	private String ruleGroupStr;
	/**
	 * 规则名称
	 */
	private String ruleName;
}
