/*
 * Answer to a rule-name check. The flag is a Boolean object, so it can be null as well as true or
 * false, and equality ignores the RspBaseBO fields.
 */
package com.quanovio.data.quality.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;
import java.io.Serializable;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 质量规则名称校验出参
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = false)
public class CheckQualityRuleNameRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 是否可用 */
    private Boolean flag;
}
