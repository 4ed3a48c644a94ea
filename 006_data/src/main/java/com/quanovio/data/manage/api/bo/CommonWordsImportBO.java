/*
 * Describes one failed row of a rewrite word import with its failure reason; the weight is held as
 * a String rather than a number.
 */
package com.quanovio.data.manage.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 改写词导入失败行
 */
@Data
public class CommonWordsImportBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 主词 */
    private String wName;

    /** 改写词 */
    private String wReName;

    /** 改写词权重 */
    private String wReWeight;

    /** 失败原因 */
    private String failMsg;
}
