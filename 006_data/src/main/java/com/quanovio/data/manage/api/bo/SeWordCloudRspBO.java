/*
 * Returns the word-cloud lists by kind: frequent words, words with few clicks, words with few
 * results and words with no results. Each list is made of SeWordCloudBO entries.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;
import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 词云
 */
@Data
public class SeWordCloudRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 高频词 */
    private List<SeWordCloudBO> topWord;

    /** 低点击率词 */
    private List<SeWordCloudBO> lowClickWord;

    /** 低结果词 */
    private List<SeWordCloudBO> lowResultWord;

    /** 无结果词 */
    private List<SeWordCloudBO> noResultWord;
}
