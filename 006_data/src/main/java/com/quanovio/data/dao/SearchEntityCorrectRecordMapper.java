/*
 * Gives only keyed access to entity correction records: insert, read, update and delete by Long
 * id. Writes return affected-row counts.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dao.po.SearchEntityCorrectRecord;

public interface SearchEntityCorrectRecordMapper {
    int deleteByPrimaryKey(Long id);

    int insert(SearchEntityCorrectRecord record);

    int insertSelective(SearchEntityCorrectRecord record);

    SearchEntityCorrectRecord selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SearchEntityCorrectRecord record);

    int updateByPrimaryKey(SearchEntityCorrectRecord record);
}
