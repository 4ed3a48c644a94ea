/*
 * Holds one flat export row for rewrite words, pairing a main word with a single rewrite and that
 * rewrite's weight.
 */
package com.quanovio.data.manage.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 改写词导出行
 */
@Data
public class SearchAllCommonDataBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 主词 */
    private String wName;

    /** 改写词 */
    private String wReName;

    /** 改写词权重 */
    private Integer wReWeight;
}
