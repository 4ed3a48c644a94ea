/*
 * Holds one word-cloud entry: the search word, how often it was searched, its clicks and a click
 * rate already held as text.
 */
package com.quanovio.data.manage.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 词云数据
 */
@Data
public class SeWordCloudBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 搜索词 */
    private String name;

    /** 搜索次数 */
    private Long value;

    /** 点击量 */
    private Long clickPv;

    /** 点击率 */
    private String clickPvRate;
}
