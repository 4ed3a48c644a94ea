/*
 * Pairs an index type code, held as a Byte, with the label shown for it.
 */
package com.quanovio.data.manage.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 索引类型
 */
@Data
public class IndexTypeBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 索引类型 */
    private Byte value;

    /** 索引类型名称 */
    private String label;
}
