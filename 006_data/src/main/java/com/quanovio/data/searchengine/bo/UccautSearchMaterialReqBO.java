/*
 * Request naming a single item by id; Lombok @Data supplies its accessors.
 */
package com.quanovio.data.searchengine.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 商品搜物料请求
 */
@Data
public class UccautSearchMaterialReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 单品id */
    private Long skuId;
}
