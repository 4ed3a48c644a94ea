/*
 * Declares an asynchronous search by id whose Future yields the matched SKU list.
 */
package com.quanovio.data.searchengine.service;

import com.quanovio.data.searchengine.api.bo.SeQuerySkuBO;

import java.util.List;
import java.util.concurrent.Future;

/**
 * 智能检索
 */
public interface IntelligentSearchEngineService {

    Future<List<SeQuerySkuBO>> search(Long id);

}
