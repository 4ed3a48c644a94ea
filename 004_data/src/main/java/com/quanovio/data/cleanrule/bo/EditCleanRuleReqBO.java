package com.quanovio.data.cleanrule.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>多条规则修改 入参对象 </p>
 */
@EqualsAndHashCode(callSuper=false)
@Data
public class EditCleanRuleReqBO extends SwapReqInfoBO {
	
	/** 表主键(必填) */
	private Long tableCode;
	/** 字段主键(必填) */
	private Long columnCode;
	/** 操作标识  1：规则新增 2：规则作废*/
	private String operFlag;
	/** 当前字段下的规则信息，该属性存储List<CleanruleRelationBO>对应的json串 */
	private String cleanruleRelationBOList;
}
