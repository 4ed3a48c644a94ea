/*
 * Declares one Dubbo-exposed operation, insertGjjTmpGrdkxxSjglj, which maps a request BO to its
 * paired response BO and declares no checked exception.
 */
package com.quanovio.data.gjj.service;

import com.quanovio.data.gjj.bo.SwapOutInsertGjjTmpGrdkxxSjgljReqBO;
import com.quanovio.data.gjj.bo.SwapOutInsertGjjTmpGrdkxxSjgljRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version="1.0.0",group="data-governance-service", invokeTypes  = {ServiceInvokeType.Dubbo})
public interface SwapOutInsertGjjTmpGrdkxxSjgljService {
    public SwapOutInsertGjjTmpGrdkxxSjgljRspBO  insertGjjTmpGrdkxxSjglj(SwapOutInsertGjjTmpGrdkxxSjgljReqBO param);
}
