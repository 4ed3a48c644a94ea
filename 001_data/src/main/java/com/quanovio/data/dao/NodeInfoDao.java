/*
 * Declares the data-access calls for NodeInfoPO rows under Spring's @Repository. It covers
 * inserts, deletes by id, id array or example, update by id, single, list and paged lookups, and
 * int checks.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.NodeInfoPO;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface NodeInfoDao {

    int insert(NodeInfoPO nodeInfo);

    int deleteById(long id);

    /**
     * Each id must fit in int range, unlike the long taken by deleteById.
     */
    int deleteByIds(int[] ids);

    int deleteBy(NodeInfoPO nodeInfo);

    int updateById(NodeInfoPO nodeInfo);

    NodeInfoPO getModelById(long id);

    NodeInfoPO getModelBy(NodeInfoPO nodeInfo);

    List<NodeInfoPO> getList(NodeInfoPO nodeInfo);

    List<NodeInfoPO> getListPage(Page<NodeInfoPO> page, NodeInfoPO nodeInfo);

    int getCheckById(long id);

    int getCheckBy(NodeInfoPO nodeInfo);

    void insertBatch(List<NodeInfoPO> nodeInfoPOList);
}
