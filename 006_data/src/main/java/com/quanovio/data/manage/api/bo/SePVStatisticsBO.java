/*
 * Holds a count total and its per-period rows. Each row is a list of two strings, read by position
 * as a time and then a count.
 */
package com.quanovio.data.manage.api.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 访问量统计
 */
@Data
public class SePVStatisticsBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 合计 */
    private Long total;

    /** 分组数据 [时间, 数量] */
    private List<List<String>> groupTotal;
}
