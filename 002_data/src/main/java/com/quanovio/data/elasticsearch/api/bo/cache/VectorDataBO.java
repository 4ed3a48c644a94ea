/*
 * Holds the embeddings of a vectorization response as a list of rows, each row a list of string
 * values; VectorRspBO carries it in its data field.
 */
package com.quanovio.data.elasticsearch.api.bo.cache;

import java.util.List;

/**
 * 请求向量化服务返回的data层
 */
public class VectorDataBO {
    private List<List<String>> embeddings;

    public List<List<String>> getEmbeddings() {
        return embeddings;
    }

    public void setEmbeddings(List<List<String>> embeddings) {
        this.embeddings = embeddings;
    }

    @Override
    public String toString() {
        return "VectorDataBO{" +
                "embeddings=" + embeddings +
                '}';
    }
}
