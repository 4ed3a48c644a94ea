/*
 * One column of a table header: the title that is shown and the data field that the column reads
 * from.
 */
package com.quanovio.data.manage.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 表头
 */
@Data
public class TableHeadInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 列名 */
    private String title;

    /** 字段名 */
    private String dataIndex;
}
