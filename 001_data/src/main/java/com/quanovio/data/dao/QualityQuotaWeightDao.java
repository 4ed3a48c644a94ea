/*
 * Primary-key insert, read, update and delete for QualityQuotaWeightPO rows keyed by Long quota
 * code.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.QualityQuotaWeightPO;

import java.util.List;

public interface QualityQuotaWeightDao {
    int deleteByPrimaryKey(Long quotaCode);

    int insert(QualityQuotaWeightPO record);

    int insertSelective(QualityQuotaWeightPO record);

    QualityQuotaWeightPO selectByPrimaryKey(Long quotaCode);

    int updateByPrimaryKeySelective(QualityQuotaWeightPO record);

    int updateByPrimaryKey(QualityQuotaWeightPO record);

    /**
     * The only method here that declares throws Exception, so its callers alone must handle a
     * checked exception.
     */
    List<QualityQuotaWeightPO> getList(QualityQuotaWeightPO record) throws Exception;
}
