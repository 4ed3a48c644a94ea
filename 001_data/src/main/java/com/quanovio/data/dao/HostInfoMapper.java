/*
 * Primary-key insert, read, update and delete for HostInfoPO rows keyed by a Long host code.
 * getList filters by an example object and returns an empty list, not null, when nothing matches.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.HostInfoPO;

import java.util.List;

public interface HostInfoMapper {
    int deleteByPrimaryKey(Long hostCode);

    int insert(HostInfoPO record);

    int insertSelective(HostInfoPO record);

    HostInfoPO selectByPrimaryKey(Long hostCode);

    int updateByPrimaryKeySelective(HostInfoPO record);

    int updateByPrimaryKey(HostInfoPO record);

    List<HostInfoPO> getList(HostInfoPO preCheckHostInfoPO);
}
