/*
 * Primary-key insert, read, update and delete for FlinkParameterPO rows, keyed by a boxed Long id.
 * Each of the three update methods binds to its own mapped statement.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.FlinkParameterPO;

public interface FlinkParameterDao {
    int deleteByPrimaryKey(Long id);

    int insert(FlinkParameterPO record);

    int insertSelective(FlinkParameterPO record);

    FlinkParameterPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(FlinkParameterPO record);

    int updateByPrimaryKeyWithBLOBs(FlinkParameterPO record);

    int updateByPrimaryKey(FlinkParameterPO record);
}
