/*
 * Search result page returned to callers: SKU rows with paging counts, the fixed-field and
 * property facets, predicted third-level categories and synonyms, plus the code and message
 * inherited from SeRspBaseBO. Because of @ToString(callSuper = true), toString also prints that
 * inherited code and message.
 */
package com.quanovio.data.searchengine.api.bo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.Data;
import lombok.ToString;

/**
 * 搜索响应
 */
@Data
@ToString(callSuper = true)
public class SeAppSearchRspBO extends SeRspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 总记录数 */
    private int recordsTotal;

    /** 总页数 */
    private int total;

    /** 当前页码 */
    private int pageNo;

    /** 单品列表 */
    private List<SeQuerySkuBO> skuList;

    /** 固定字段过滤列表 */
    private List<SeQueryFilterBO> queryFilterList;

    /** 属性过滤列表 */
    private List<SeQueryPropertyBO> queryPropertyList;

    /** 三级类目预测结果 */
    private List<String> l3CategoryPredictionResults;

    /** 同义词 */
    private Map<String, Set<String>> synonymMap;

    /** 返回类型：0 正常，1 推荐，2 无结果 */
    private String queryResultType;
}
