/*
 * Serializable result holder wrapping one CleanRuleInfoBO; Lombok generates its getter, setter,
 * equals and hashCode.
 */
package com.quanovio.data.cleanrule.bo;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * <p>清洗规则查询 出参对象 </p>
 */
@EqualsAndHashCode(callSuper=false)
@Data
public class QueryCleanRuleInfoRspBO implements Serializable {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 8433076351468861706L;
	
	/**
	 * Only non-static field, so it alone decides generated equality; null until set.
	 */
	private CleanRuleInfoBO cleanRuleInfoBO;
}
