/*
 * Declares mapper calls for self-defined source column records: primary-key insert, select, update
 * and delete on Long ids, plus a delete by a Long mapping code.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.SourceColumnSelfDefineInfoPO;

public interface SourceColumnSelfDefineInfoDao {
    int deleteByPrimaryKey(Long id);

    int insert(SourceColumnSelfDefineInfoPO record);

    int insertSelective(SourceColumnSelfDefineInfoPO record);

    SourceColumnSelfDefineInfoPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SourceColumnSelfDefineInfoPO record);

    int updateByPrimaryKey(SourceColumnSelfDefineInfoPO record);

    int deleteByMappingCode(Long mappingCode);
}
