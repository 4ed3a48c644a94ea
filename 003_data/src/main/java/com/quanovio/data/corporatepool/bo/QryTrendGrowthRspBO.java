/*
 * Serializable result of QryTrendGrowthService that wraps the yearly trend entries.
 */
package com.quanovio.data.corporatepool.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class QryTrendGrowthRspBO implements Serializable {
    private static final long serialVersionUID = -7493903041547494129L;

    /**
     * Stays null until set.
     */
    private List<TrendGrowthBO> trendGrowthBOList;
}
