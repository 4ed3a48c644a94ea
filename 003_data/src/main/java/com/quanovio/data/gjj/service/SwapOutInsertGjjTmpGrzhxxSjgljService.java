/*
 * Declares one Dubbo-exposed operation, insertGjjTmpGrzhxxSjglj, which maps a request BO to its
 * paired response BO and declares no checked exception.
 */
package com.quanovio.data.gjj.service;

import com.quanovio.data.gjj.bo.SwapOutInsertGjjTmpGrzhxxSjgljReqBO;
import com.quanovio.data.gjj.bo.SwapOutInsertGjjTmpGrzhxxSjgljRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version="1.0.0",group="data-governance-service", invokeTypes  = {ServiceInvokeType.Dubbo})
public interface SwapOutInsertGjjTmpGrzhxxSjgljService {
    public SwapOutInsertGjjTmpGrzhxxSjgljRspBO  insertGjjTmpGrzhxxSjglj(SwapOutInsertGjjTmpGrzhxxSjgljReqBO param);
}
