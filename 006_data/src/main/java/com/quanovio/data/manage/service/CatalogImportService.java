/*
 * Declares catalog spreadsheet operations: two imports that each take a table as a list of rows of
 * string cells and return their own result type, and one export that needs no input.
 */
package com.quanovio.data.manage.service;

import com.quanovio.data.manage.api.ExportCatalogRspBO;
import com.quanovio.data.manage.api.bo.FourCatalogImportRsp;
import com.quanovio.data.manage.api.bo.ThreeCatalogImportRsp;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

/**
 * Every method may throw ZTBusinessException.
 */
public interface CatalogImportService {

    /**
     * 四级目录导入
     * @param reqBO
     * @return
     */
    FourCatalogImportRsp fourCatalogImport(List<List<String>> reqBO) throws ZTBusinessException;

    /**
     * 三级目录导出
     * @return
     */
    ExportCatalogRspBO exportCatalogList() throws ZTBusinessException;

    /**
     * 三级目录导入
     * @param reqBO
     * @return
     */
    ThreeCatalogImportRsp threeCatalogImport(List<List<String>> reqBO) throws ZTBusinessException;

}
