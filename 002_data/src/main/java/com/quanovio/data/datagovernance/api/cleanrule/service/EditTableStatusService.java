package com.quanovio.data.datagovernance.api.cleanrule.service;

import com.quanovio.data.cleanrule.bo.EditTableStatusReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 修改表的状态
 */
public interface EditTableStatusService {
    /**
     * 修改表的状态
     * @param tableStatusReqBO
     * @throws ZTBusinessException
     */
    void  editTableStatus(EditTableStatusReqBO tableStatusReqBO) throws ZTBusinessException;
}
