/*
 * Holds one grouped report point, a time label and its count, with both values kept as strings.
 */
package com.quanovio.data.manage.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 报表分组数据
 */
@Data
public class SeReportSubBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 时间 */
    private String time;

    /** 数量 */
    private String countNum;
}
