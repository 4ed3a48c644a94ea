/*
 * Pages through evaluation records, narrowed to a single evaluation by its id.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.ReqPage;
import lombok.Data;

/**
 * 测评记录查询入参
 */
@Data
public class EffectEvaluationRecordReqBO extends ReqPage {

    private static final long serialVersionUID = 1L;

    /** 评估id */
    private Long evalId;
}
