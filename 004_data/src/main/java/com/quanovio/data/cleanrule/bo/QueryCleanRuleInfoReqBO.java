package com.quanovio.data.cleanrule.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>清洗规则查询 入参对象 </p>
 */
@EqualsAndHashCode(callSuper=false)
@Data
public class QueryCleanRuleInfoReqBO extends SwapReqInfoBO {
	
	/** 数据唯一ID */
	private Long unid = null;
}
