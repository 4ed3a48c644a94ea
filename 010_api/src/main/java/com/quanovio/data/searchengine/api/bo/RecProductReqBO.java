/*
 * Recommendation request holding one id, whose JSON key is pinned to rId rather than Jackson's
 * default rid from getRId.
 */
package com.quanovio.data.searchengine.api.bo;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

/**
 * 推荐参数
 */
@Data
public class RecProductReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 推荐标识 */
    @JsonProperty("rId")
    private String rId;
}
