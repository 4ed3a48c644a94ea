/*
 * Serializable label record tied to a SKU, holding label and pool ids, name, short name, colour
 * and a show flag, with Lombok-generated accessors, equals, hashCode and toString.
 */
package com.quanovio.data.searchengine.api.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * @ClassName SeQuerySkuLabelBO
 * @Description sku对应的订购标签
 */
@Data
public class SeQuerySkuLabelBO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 主键id
     */
    private Long labelId;

    /**
     * 标签池id
     */
    private Long poolId;

    /**
     * 标签名字
     */
    private String labelName;

    /**
     * 标签颜色
     */
    private String labelColor;

    /**
     * 是否显示
     */
    private Integer isShow;

    /**
     * 标签短名字
     */
    private String labelShortName;
}
