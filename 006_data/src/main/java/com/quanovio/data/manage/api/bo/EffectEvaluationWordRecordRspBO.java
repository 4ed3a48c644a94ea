/*
 * Returns the evaluation words found, together with a raw search response held as a fastjson
 * JSONObject, so the response structure is passed through without a typed model.
 */
package com.quanovio.data.manage.api.bo;

import com.alibaba.fastjson.JSONObject;
import com.quanovio.plugin.base.bo.RspBaseBO;
import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 测评词查询结果
 */
@Data
public class EffectEvaluationWordRecordRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 测评词列表 */
    private List<EffectEvaluationWordRecordBO> boList;

    /** 测评词的搜索返回结果 */
    private JSONObject evalWResponse;
}
