/*
 * Holds the four parameters of an Elasticsearch kNN search clause: the vector field, the query
 * vector, k and num_candidates. The snake_case names query_vector and num_candidates match the
 * keys that clause uses, and the getters keep them.
 */
package com.quanovio.data.searchengine.bo;

import java.io.Serializable;
import java.util.List;

public class ElasticSearchKnnBO implements Serializable {
    /**
     * 向量字段名字
     */
    private String field;
    /**
     * 检索词对应的向量
     */
    private List<String> query_vector;
    /**
     * 语义排名候选数量
     */
    private Integer num_candidates;
    /**
     * 语义排名前k结果提取数量
     */
    private Integer k;

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    /**
     * Vector components are held as strings, not numbers.
     */
    public List<String> getQuery_vector() {
        return query_vector;
    }

    public void setQuery_vector(List<String> query_vector) {
        this.query_vector = query_vector;
    }

    public Integer getK() {
        return k;
    }

    public void setK(Integer k) {
        this.k = k;
    }

    public Integer getNum_candidates() {
        return num_candidates;
    }

    public void setNum_candidates(Integer num_candidates) {
        this.num_candidates = num_candidates;
    }

    public ElasticSearchKnnBO() {

    }

    /**
     * Arguments come in the order field, query_vector, k, num_candidates; k and num_candidates are
     * both Integer, so swapping them still compiles. Elasticsearch expects num_candidates to be at
     * least k, and nothing here checks that.
     */
    public ElasticSearchKnnBO(String field, List<String> query_vector, Integer k, Integer num_candidates) {
        this.field = field;
        this.query_vector = query_vector;
        this.k = k;
        this.num_candidates = num_candidates;
    }

    /**
     * Prints the whole query vector, so log lines grow with its length.
     */
    @Override
    public String toString() {
        return "ElasticSearchKnnBO{" +
                "field='" + field + '\'' +
                ", query_vector=" + query_vector +
                ", k=" + k +
                ", num_candidates=" + num_candidates +
                '}';
    }
}
