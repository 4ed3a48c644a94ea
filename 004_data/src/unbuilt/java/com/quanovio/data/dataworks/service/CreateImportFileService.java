/*
 * HSF-published contract in group datagovernance, version 1.0.0, that takes a
 * CreateImportFileListReqBO and returns one CreateImportFileRspBO per produced result.
 */
package com.quanovio.data.dataworks.service;

import com.quanovio.data.dataworks.bo.CreateImportFileListReqBO;
import com.quanovio.data.dataworks.bo.CreateImportFileRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 构建导入文件 接口
 */
@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = ServiceInvokeType.HSF)
public interface CreateImportFileService {
    /**
     * Unlike the StringBuffer builders beside it, this returns a list of response objects and
     * declares ZTBusinessException, which every caller must catch or rethrow.
     */
    List<CreateImportFileRspBO> createImportFile(CreateImportFileListReqBO createImportFileReqBO) throws ZTBusinessException;
}
