package com.quanovio.data.task.service;

import com.quanovio.data.dataworks.bo.CreateImportFileBO;
import com.quanovio.data.dataworks.bo.CreateScriptFileReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 创建规则文件的接口
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface CreateRuleConfBusiGoveFileService {
    /**
     * 生成规则文件
     * * @param reqBO
     * @return : java.util.List<com.quanovio.data.dataworks.bo.CreateImportFileBO>
     */
    List<CreateImportFileBO> qryConfFile(CreateScriptFileReqBO reqBO) throws ZTBusinessException;
}
