/*
 * Tracks index sync records keyed by Long id. It deletes them by index name, finds exception
 * records by task id, reads the status row for an index and writes task log entries through a
 * separate PO type.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dao.po.EsIndexLogPO;
import com.quanovio.data.dao.po.EsSyncRecord;

import org.apache.ibatis.annotations.Param;

public interface EsSyncRecordMapper {
    int deleteByPrimaryKey(Long id);

    int insert(EsSyncRecord record);

    int insertSelective(EsSyncRecord record);

    EsSyncRecord selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(EsSyncRecord record);

    int updateByPrimaryKey(EsSyncRecord record);

    /**
     * Returns how many records were removed, so 0 means none carried that index name.
     */
    int deleteByIndexSName(String indexSname);

    /**
     * 根据任务ID查询同步异常记录
     * @param fedTaskId
     * @return
     */
    EsSyncRecord selectExRecordByTaskId(String fedTaskId);

    /**
     * 查询同步状态
     * @param indexName
     * @return
     */
    EsSyncRecord getTaskId(@Param("indexName") String indexName);

    /**
     * 插入索引任务记录
     * @param esIndexLogPO
     * @return
     */
    int insertEsIndexLogSelective(EsIndexLogPO esIndexLogPO);
}
