/*
 * Queries evaluation words by evaluation id, word id or word text. It extends ReqInfo rather than
 * the ReqPage used by the record query.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.ReqInfo;
import lombok.Data;

/**
 * 测评词查询入参
 */
@Data
public class EffectEvaluationWordRecordReqBO extends ReqInfo {

    private static final long serialVersionUID = 1L;

    /** 评估id */
    private Long evalId;

    /** 测评词id */
    private Long evalWId;

    /** 测评词 */
    private String evalWord;
}
