package com.quanovio.data.cleanrule.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>修改表的状态 入参对象 </p>
 */
@EqualsAndHashCode(callSuper=false)
@Data
public class EditTableStatusReqBO extends SwapReqInfoBO {
	
	/** 表主键(必填) */
	private Long tableCode;
}
