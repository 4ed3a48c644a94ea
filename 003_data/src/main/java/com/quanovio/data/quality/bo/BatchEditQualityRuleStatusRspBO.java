/*
 * Response to a batch status change, with no fields of its own. Equality ignores the RspBaseBO
 * fields, while toString includes them.
 */
package com.quanovio.data.quality.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;
import java.io.Serializable;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 批量修改质量规则状态出参
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = false)
public class BatchEditQualityRuleStatusRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
