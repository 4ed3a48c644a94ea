/*
 * Single-method HSF contract in group datagovernance that accepts an AddParaCodeInfoReqBO and
 * returns nothing.
 */
package com.quanovio.data.datastandard.service;

import com.quanovio.data.datastandard.bo.AddParaCodeInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 将字段的字段含义字段，在字段含义数据字典新增字段
 */
@TempServiceInfo(group = "datagovernance", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface AddParaCodeInfoService {
    // A normal return is the only success signal; callers must be ready to catch
    // ZTBusinessException.
    void addParaCodeInfo(AddParaCodeInfoReqBO addParaCodeInfoReqBO) throws ZTBusinessException;
}
