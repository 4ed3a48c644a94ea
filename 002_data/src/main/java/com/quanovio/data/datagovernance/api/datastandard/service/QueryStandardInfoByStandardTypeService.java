/*
 * Declares queryStandardInfoByStandardType, mapping a QueryStandardInfoByStandardTypeReqBO to a
 * QueryStandardInfoByStandardTypeRspBO, both imported from com.quanovio.data.datastandard.bo
 * rather than the api bo package beside it, and declares ZTBusinessException for failures.
 */
package com.quanovio.data.datagovernance.api.datastandard.service;

import com.quanovio.data.datastandard.bo.QueryStandardInfoByStandardTypeReqBO;
import com.quanovio.data.datastandard.bo.QueryStandardInfoByStandardTypeRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @className com.quanovio.data.datagovernance.api.datastandard.service.QueryStandardInfoByStandardTypeService
 */
public interface QueryStandardInfoByStandardTypeService {
    QueryStandardInfoByStandardTypeRspBO queryStandardInfoByStandardType (QueryStandardInfoByStandardTypeReqBO reqBO) throws ZTBusinessException;
}
