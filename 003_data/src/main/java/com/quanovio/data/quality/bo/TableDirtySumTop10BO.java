/*
 * One table's problem count; value is a String, so compared as text "9" sorts after "10".
 */
package com.quanovio.data.quality.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 表问题数据量
 */
@Data
public class TableDirtySumTop10BO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 表名 */
    private String name;

    /** 问题数据量 */
    private String value;
}
