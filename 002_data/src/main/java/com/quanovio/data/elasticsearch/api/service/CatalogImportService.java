package com.quanovio.data.elasticsearch.api.service;

import com.quanovio.data.elasticsearch.api.ExportCatalogRspBO;
import com.quanovio.data.elasticsearch.api.bo.FourCatalogImportRsp;
import com.quanovio.data.elasticsearch.api.bo.ThreeCatalogImportRsp;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

/**
 * 主题导入
 */
public interface CatalogImportService {
    /**
     * 四级主题导入接口
     *
     * @param rows   导入的csv数据
     * @param userId 用户id
     * @return FourCatalogImportRsp 导入结果
     */
    FourCatalogImportRsp fourCatalogImport(List<List<String>> rows, Long userId, String orgCode) throws ZTBusinessException;

    /**
     * 导出分类目录数据(excel)
     */
    ExportCatalogRspBO exportCatalogList() throws ZTBusinessException;

    /**
     * 三级分类导入(excel)
     */
    ThreeCatalogImportRsp threeCatalogImport(List<List<String>> rows, Long userId, String orgCode) throws ZTBusinessException;

}
