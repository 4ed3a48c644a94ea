package com.quanovio.data.dao;

import com.quanovio.data.dao.po.SeOptimizeRecord;
import com.quanovio.data.manage.api.bo.QryOptimizeRecordReqBO;
import com.quanovio.data.manage.api.bo.SeOptimizeRecordBO;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * The three list queries declare throws Exception, so every caller must catch or rethrow it.
 * batchUpdate reads its list as list. batchInsert returns nothing, so the written row count is not
 * available.
 */
public interface SeOptimizeRecordDao {
    int deleteByPrimaryKey(Long id);

    int insert(SeOptimizeRecord record);

    int insertSelective(SeOptimizeRecord record);

    SeOptimizeRecord selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SeOptimizeRecord record);

    int updateByPrimaryKey(SeOptimizeRecord record);

    /**
     * 待优化列表查询
     * @param page
     * @param reqBO
     * @return
     * @throws Exception
     */
    List<SeOptimizeRecordBO> getUnauditedOptimizeRecordList(Page<SeOptimizeRecordBO> page, QryOptimizeRecordReqBO reqBO) throws Exception;

    /**
     * 待审核列表
     * @param page
     * @param reqBO
     * @return
     * @throws Exception
     */
    List<SeOptimizeRecordBO> getAutoOptimizeRecordList(Page<SeOptimizeRecordBO> page, QryOptimizeRecordReqBO reqBO) throws Exception;

    /**
     * 已优化列表
     * @param page
     * @param reqBO
     * @return
     * @throws Exception
     */
    List<SeOptimizeRecordBO> getAuditedOptimizeRecordList(Page<SeOptimizeRecordBO> page, QryOptimizeRecordReqBO reqBO) throws Exception;

    /**
     * 批量更新优化记录信息
     * @param list
     * @return
     */
    int batchUpdate(@Param("list") List<SeOptimizeRecord> list);

    /**
     * 批量插入记录信息
     * @param seOptimizeRecords
     */
    void batchInsert(List<SeOptimizeRecord> seOptimizeRecords);

    /**
     * 查询日志表中所有的搜索词
     * @return
     */
    List<String> selectQueryStrList();
}
