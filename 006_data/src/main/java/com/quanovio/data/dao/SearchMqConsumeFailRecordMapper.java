/*
 * Records messages whose consumption failed through MyBatis using single-row key operations. It
 * includes a separate WithBLOBs update statement, and all int results are affected-row counts.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dao.po.SearchMqConsumeFailRecord;

public interface SearchMqConsumeFailRecordMapper {

    int deleteByPrimaryKey(Long id);


    int insert(SearchMqConsumeFailRecord record);


    int insertSelective(SearchMqConsumeFailRecord record);


    SearchMqConsumeFailRecord selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SearchMqConsumeFailRecord record);

    int updateByPrimaryKeyWithBLOBs(SearchMqConsumeFailRecord record);

    int updateByPrimaryKey(SearchMqConsumeFailRecord record);

}
