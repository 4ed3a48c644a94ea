/*
 * HSF contract in group datagovernance whose single call turns a CheckParaTypeReqBO into a
 * CheckParaTypeRspBO.
 */
package com.quanovio.data.datastandard.service;

import com.quanovio.data.datastandard.bo.CheckParaTypeReqBO;
import com.quanovio.data.datastandard.bo.CheckParaTypeRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 校验字段的字段含义是否可作为主键字段
 */
@TempServiceInfo(group = "datagovernance", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface CheckParaTypeService {

    // The check result travels back in the returned CheckParaTypeRspBO, while a failed call throws
    // ZTBusinessException and returns nothing.
    CheckParaTypeRspBO checkParaType(CheckParaTypeReqBO checkParaTypeReqBO) throws ZTBusinessException;


}
