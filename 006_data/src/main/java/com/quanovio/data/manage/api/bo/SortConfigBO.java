/*
 * Holds one search setting's name and its string value, with its on-off state kept as an Integer.
 */
package com.quanovio.data.manage.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 搜索配置项
 */
@Data
public class SortConfigBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 配置名 */
    private String confName;

    /** 配置值 */
    private String confValue;

    /** 是否开启 */
    private Integer isOpen;
}
