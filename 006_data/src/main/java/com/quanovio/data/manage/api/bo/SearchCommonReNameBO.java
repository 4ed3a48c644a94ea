/*
 * Maps one rewrite word to its main word through wId. Each mapping has its own id, status and
 * weight.
 */
package com.quanovio.data.manage.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 改写词映射
 */
@Data
public class SearchCommonReNameBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 映射id */
    private Long wMId;

    /** 主词id */
    private Long wId;

    /** 改写词 */
    private String wReName;

    /** 状态 */
    private Integer wReStatus;

    /** 改写词权重 */
    private Integer wReWeight;
}
