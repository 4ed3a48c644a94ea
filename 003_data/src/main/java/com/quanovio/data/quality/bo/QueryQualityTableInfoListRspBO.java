/*
 * Page of RuleConfTableInfoListBO on RspPage with no own fields; with callSuper false, equals
 * treats any two instances as equal regardless of content.
 */
package com.quanovio.data.quality.bo;

import com.quanovio.data.datagovernance.api.quality.bo.RuleConfTableInfoListBO;
import com.quanovio.plugin.base.bo.RspPage;
import java.io.Serializable;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 规则配置表分页出参
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = false)
public class QueryQualityTableInfoListRspBO extends RspPage<RuleConfTableInfoListBO> implements Serializable {

    private static final long serialVersionUID = 1L;
}
