/*
 * Base of search responses holding a result code and message, which SeAppSearchRspBO extends.
 */
package com.quanovio.data.searchengine.api.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 搜索响应基类
 */
@Data
public class SeRspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 响应码，"0" 成功 */
    private String code;

    /** 响应信息 */
    private String message;
}
