/*
 * Edit response with no fields of its own; because callSuper is false, any two instances compare
 * equal whatever inherited values they hold.
 */
package com.quanovio.data.quality.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;
import java.io.Serializable;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 编辑质量规则模板出参
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = false)
public class EditQualityRuleInfoRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
