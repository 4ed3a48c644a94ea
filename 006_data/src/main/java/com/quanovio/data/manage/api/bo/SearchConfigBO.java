/*
 * Holds one optimisation setting with its title, remark and value type. The value stays a string
 * regardless of valueType, so whoever reads it must convert it.
 */
package com.quanovio.data.manage.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 优化配置项
 */
@Data
public class SearchConfigBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 配置名 */
    private String confName;

    /** 配置值 */
    private String confValue;

    /** 配置说明 */
    private String confRemark;

    /** 配置标题 */
    private String confTitle;

    /** 值类型 */
    private Integer valueType;
}
