/*
 * Returns the matching tables as QualityTableInfoBO items, each with task code, table code, name
 * and description; equality ignores RspBaseBO fields.
 */
package com.quanovio.data.quality.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;
import java.io.Serializable;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 规则配置表查询出参
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = false)
public class QueryQualityRuleConfListRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 表列表 */
    private List<QualityTableInfoBO> qualityTableInfoBOList;
}
