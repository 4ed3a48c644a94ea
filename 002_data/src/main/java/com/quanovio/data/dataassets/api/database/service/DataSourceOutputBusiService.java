/*
 * Declares one export operation from DataSourceOutputReqBO to DataSourceOutputRspBO; unlike the
 * import service, it declares no checked exception.
 */
package com.quanovio.data.dataassets.api.database.service;

import com.quanovio.data.dataassets.api.database.bo.DataSourceOutputReqBO;
import com.quanovio.data.dataassets.api.database.bo.DataSourceOutputRspBO;

/**
 * 出库
 */
public interface DataSourceOutputBusiService {

    DataSourceOutputRspBO dataSourceTransport(DataSourceOutputReqBO dataSourceOutputReqBO);

}
