/*
 * Stores index model rows keyed by Long id and lists all models. Each write returns the number of
 * affected rows.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dao.po.EsIndexModel;

import java.util.List;

public interface EsIndexModelDao {
    int deleteByPrimaryKey(Long id);

    int insert(EsIndexModel record);

    int insertSelective(EsIndexModel record);

    EsIndexModel selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(EsIndexModel record);

    int updateByPrimaryKey(EsIndexModel record);

    /**
     * 模型列表查询
     * @return
     */
    List<EsIndexModel> selectModelList();
}
