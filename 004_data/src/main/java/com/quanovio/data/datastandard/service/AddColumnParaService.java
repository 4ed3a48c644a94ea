/*
 * HSF-invoked contract in group datagovernance, version 1.0.0, with one void operation that takes
 * a single request object.
 */
package com.quanovio.data.datastandard.service;

import com.quanovio.data.datastandard.bo.AddColumnParaReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 编辑指定库下指定表指定字段的字段含义：
 */
@TempServiceInfo(group = "datagovernance", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface AddColumnParaService {

    // No result is returned, so a caller learns of failure only through ZTBusinessException.
    void addColumnPara(AddColumnParaReqBO addColumnParaReqBO) throws ZTBusinessException;

}
