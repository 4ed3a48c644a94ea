/*
 * Returns a task's columns as ColumnConfRuleInfoBO items from the cleanrule package; equality
 * compares only this list, not RspBaseBO fields, because callSuper is false.
 */
package com.quanovio.data.quality.bo;

import com.quanovio.data.cleanrule.bo.ColumnConfRuleInfoBO;
import com.quanovio.plugin.base.bo.RspBaseBO;
import java.io.Serializable;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 查询任务字段列表出参
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = false)
public class QryTaskColumnInfoListRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 字段列表 */
    private List<ColumnConfRuleInfoBO> columnBOList;
}
