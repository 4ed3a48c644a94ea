/*
 * Declares one remote operation that takes a SwapOutInsertGjjTmpDwzhxxSjgljReqBO and returns its
 * matching response BO; the annotation exposes it over Dubbo in the data-governance-service group.
 */
package com.quanovio.data.gjj.service;

import com.quanovio.data.gjj.bo.SwapOutInsertGjjTmpDwzhxxSjgljReqBO;
import com.quanovio.data.gjj.bo.SwapOutInsertGjjTmpDwzhxxSjgljRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version="1.0.0",group="data-governance-service", invokeTypes  = {ServiceInvokeType.Dubbo})
public interface SwapOutInsertGjjTmpDwzhxxSjgljService {
	/**
	 * 单位账户信息数据处理
	 */
    public SwapOutInsertGjjTmpDwzhxxSjgljRspBO  insertGjjTmpDwzhxxSjglj(SwapOutInsertGjjTmpDwzhxxSjgljReqBO param);
}
