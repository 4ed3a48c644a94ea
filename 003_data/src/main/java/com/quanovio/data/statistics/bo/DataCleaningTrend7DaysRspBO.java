/*
 * Response holding DataCleaningTrend7DaysBO rows in one list, extending RspBaseBO.
 */
package com.quanovio.data.statistics.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class DataCleaningTrend7DaysRspBO extends RspBaseBO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until set; the getter returns this same list.
     */
    private List<DataCleaningTrend7DaysBO> dataCleaningTrend7DaysBOList;
}
