/*
 * Returns one page of EffectEvaluationRecordBO rows and declares no fields of its own beyond what
 * RspPage supplies.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.RspPage;
import lombok.Data;

/**
 * 测评记录分页结果
 */
@Data
public class EffectEvaluationRecordRspBO extends RspPage<EffectEvaluationRecordBO> {

    private static final long serialVersionUID = 1L;
}
