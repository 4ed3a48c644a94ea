package com.quanovio.data.dao;

import com.quanovio.data.manage.api.bo.SkuCategoryInfoBO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * The table name comes from queryModelTableByMType, then querySkuCategoryList pages by maxSkuId.
 * For example, 2,500 rows with batchSize 1,000 take 3 calls.
 */
public interface IndexSyncCustomMapper {


    /**
     * 通过模型类型获取模型数据表
     * @param mType
     * @return
     */
    String queryModelTableByMType(@Param("mType") Byte mType);


    /**
     * 根据数据表查询所有记录数
     * @param modelTable
     * @return
     */
    Integer queryAllCount(@Param("tableName") String modelTable);

    /**
     * 根据表名分页查询SKU 信息
     * @param modelTable
     * @param skuId
     * @param batchSize
     * @return
     */
    List<SkuCategoryInfoBO> querySkuCategoryList(@Param("tableName") String modelTable ,@Param("maxSkuId") Long skuId, @Param("batchSize")Integer batchSize);
}
