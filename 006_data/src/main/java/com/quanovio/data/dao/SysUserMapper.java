/*
 * Stores system users through MyBatis using single-row key operations and adds a lookup by login
 * name.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dao.po.SysUserPO;

import org.apache.ibatis.annotations.Param;

public interface SysUserMapper {

    int deleteByPrimaryKey(Long id);


    int insert(SysUserPO record);


    int insertSelective(SysUserPO record);


    SysUserPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SysUserPO record);

    int updateByPrimaryKey(SysUserPO record);

    /**
     * Returns null if no user has this login name, and MyBatis throws if several do.
     */
    SysUserPO selectByLoginName(@Param("loginName") String loginName);
}
