package com.quanovio.data.cleanrule.bo;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * <p>规则考核信息</p>
 */
@EqualsAndHashCode(callSuper=false)
@Data
public class IndexDimensionBO implements Serializable {
    /** serialVersionUID */
    private static final long serialVersionUID = 8951379831508707395L;
    /** 数据唯一ID */
    private Long unid = null;
    /** 规则编号 */
    private String ruleCode = null;
    /** 核查类型1：完整性 2：及时性 3：一致性 4：唯一性 5：合规性*/
    private String indexDimensionType = null;
    /** 核查类型名称 */
    private String indexDimensionTypeDesc = null;
}
