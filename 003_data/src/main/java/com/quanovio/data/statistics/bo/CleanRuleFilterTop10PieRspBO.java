/*
 * Response holding CleanRuleFilterTop10BO rows in one list, beside whatever fields RspBaseBO
 * contributes.
 */
package com.quanovio.data.statistics.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class CleanRuleFilterTop10PieRspBO extends RspBaseBO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until set; Lombok's getter returns this same list.
     */
    private List<CleanRuleFilterTop10BO> cleanRuleFilterTop10BOList;
}
