package com.quanovio.data.indicator.api.service;

import com.quanovio.data.indicator.api.bo.MetaModelFieldRspBO;
import com.quanovio.data.indicator.api.bo.MetaModelReqBO;
import com.quanovio.data.indicator.api.bo.MetaModelRspBO;

/**
 * 指标指标管理-查询指标模型和模型字段
 */
public interface MetaModelAndFieldService {

    /**
     * 查询指标模型
     * @param reqBO
     */
    MetaModelRspBO queryMetaModelList(MetaModelReqBO reqBO);

    /**
     * 查询语义模型表名和表描述
     * @param reqBO
     */
    MetaModelRspBO queryTableAndDesc(MetaModelReqBO reqBO);

    /**
     * 查询表字段和原始数据
     * @param reqBO
     */
    MetaModelFieldRspBO queryMetaModelFieldInfo(MetaModelReqBO reqBO);

    /**
     * 根据表名和字段名查询表数据
     * @param reqBO
     */
    MetaModelFieldRspBO queryTableByName(MetaModelReqBO reqBO);

    /**
     * 导出具体表和字段的数据
     * @param reqBO
     */
    MetaModelFieldRspBO exportTable(MetaModelReqBO reqBO);

    /**
     * 查询的表数据修改
     * @param reqBO
     */
    void editMetaModelField(MetaModelReqBO reqBO);

    /**
     * 点击确定实现 查询的表数据修改
     * @param reqBO
     */
    void updateMetaModelField(MetaModelReqBO reqBO);

    /**
     * h除语义do表及其字段
     * @param reqBO
     */
    void deleteMetaModelField(MetaModelReqBO reqBO);

    /**
     * 点击确定实现 复制逻辑do实体表
     * @param reqBO
     */
    MetaModelFieldRspBO copyResult(MetaModelReqBO reqBO);

    /**
     *  查询的表数据新增
     * @param reqBO
     */
    MetaModelFieldRspBO insertResult(MetaModelReqBO reqBO);
}
