/*
 * Wraps a Ranger user definition as one raw JSON string, left unparsed.
 */
package com.quanovio.data.ranger.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * ranger用户请求
 */
@Data
public class UserServiceBaseReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 用户内容（ranger user json） */
    private String json;
}
