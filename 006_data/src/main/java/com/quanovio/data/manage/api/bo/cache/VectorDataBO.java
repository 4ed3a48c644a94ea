/*
 * Holds the `data` payload of a vector response as a nested list of strings that `VectorRspBO`
 * wraps.
 */
package com.quanovio.data.manage.api.bo.cache;

import java.util.List;

public class VectorDataBO {

    /**
     * Outer list of inner string lists; null until set, and exposed by reference through the
     * accessors.
     */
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
