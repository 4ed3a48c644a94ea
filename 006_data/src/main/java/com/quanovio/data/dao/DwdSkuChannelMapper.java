/*
 * Reads and writes SKU channel records keyed by Long id through MyBatis, and lists every channel.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dao.po.DwdSkuChannel;

import java.util.List;

public interface DwdSkuChannelMapper {
    int deleteByPrimaryKey(Long id);

    int insert(DwdSkuChannel record);

    int insertSelective(DwdSkuChannel record);

    DwdSkuChannel selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(DwdSkuChannel record);

    int updateByPrimaryKey(DwdSkuChannel record);

    List<DwdSkuChannel> queryAllChannel();
}
