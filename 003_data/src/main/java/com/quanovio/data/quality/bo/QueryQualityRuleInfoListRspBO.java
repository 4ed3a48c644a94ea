/*
 * Returns matching rule templates as one unpaged list of QualityRuleInfoBO from the datagovernance
 * api package; equality skips inherited RspBaseBO fields.
 */
package com.quanovio.data.quality.bo;

import com.quanovio.data.datagovernance.api.quality.bo.QualityRuleInfoBO;
import com.quanovio.plugin.base.bo.RspBaseBO;
import java.io.Serializable;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 质量规则模板列表出参
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = false)
public class QueryQualityRuleInfoListRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 规则列表 */
    private List<QualityRuleInfoBO> qualityRuleInfoBOList;
}
