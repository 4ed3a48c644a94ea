/*
 * Persists index templates keyed by Long id, and also reads or updates them by template type.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dao.po.EsIndexTemplate;
import com.quanovio.data.manage.api.bo.IndexTypeBO;

import java.util.List;

public interface EsIndexTemplateMapper {
    int deleteByPrimaryKey(Long id);

    int insert(EsIndexTemplate record);

    int insertSelective(EsIndexTemplate record);

    EsIndexTemplate selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(EsIndexTemplate record);

    int updateByPrimaryKeyWithBLOBs(EsIndexTemplate record);

    int updateByPrimaryKey(EsIndexTemplate record);


    /**
     * Returns one template for the type. MyBatis yields null when no row matches and throws
     * TooManyResultsException when several rows match.
     */
    EsIndexTemplate selectBytType(Byte tType);

    /**
     * 更新
     * @param esIndexTemplate
     * @return
     */
    int updateByTTypeSelective(EsIndexTemplate esIndexTemplate);

    List<IndexTypeBO> queryIndexType();
}
