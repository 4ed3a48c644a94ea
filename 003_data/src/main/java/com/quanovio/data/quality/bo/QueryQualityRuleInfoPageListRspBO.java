/*
 * Page of QualityRuleInfoBO on RspPage, adding no fields; as callSuper is false, any two instances
 * compare equal whatever page content they hold.
 */
package com.quanovio.data.quality.bo;

import com.quanovio.data.datagovernance.api.quality.bo.QualityRuleInfoBO;
import com.quanovio.plugin.base.bo.RspPage;
import java.io.Serializable;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 质量规则模板分页出参
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = false)
public class QueryQualityRuleInfoPageListRspBO extends RspPage<QualityRuleInfoBO> implements Serializable {

    private static final long serialVersionUID = 1L;
}
