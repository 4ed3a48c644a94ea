package com.quanovio.data.cleanrule.bo;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * <p>规则配置查询 出参对象 </p>
 */
@EqualsAndHashCode(callSuper=false)
@Data
public class QueryCleanConfigInfoRspBO implements Serializable {
	
	/** serialVersionUID */
	private static final long serialVersionUID = -5766066898815058141L;
	
	/** 规则配置信息对象*/
	private CleanConfigInfoBO cleanConfigInfoBO;
}
