/*
 * Holds one optimisation setting as a name and value pair, with both kept as strings whatever the
 * setting's type.
 */
package com.quanovio.data.manage.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 优化配置项
 */
@Data
public class SearConfigBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 配置名 */
    private String confName;

    /** 配置值 */
    private String confValue;
}
