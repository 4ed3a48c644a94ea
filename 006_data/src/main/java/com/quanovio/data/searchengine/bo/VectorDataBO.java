/*
 * Wraps the embeddings from a vector service, each inner list being one float vector; Lombok
 * supplies accessors.
 */
package com.quanovio.data.searchengine.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 向量服务返回数据
 */
@Data
public class VectorDataBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 每个句子一个向量 */
    private List<List<Float>> embeddings;
}
