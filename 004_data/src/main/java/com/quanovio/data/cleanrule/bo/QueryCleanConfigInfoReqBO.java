package com.quanovio.data.cleanrule.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>规则配置查询 入参对象 </p>
 */
@EqualsAndHashCode(callSuper=false)
@Data
public class QueryCleanConfigInfoReqBO extends SwapReqInfoBO {
	
	/** 表主键 */
	private Long tableCode;
	
}
