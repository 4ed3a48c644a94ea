package com.quanovio.data.dataassets.api.database.service;

import com.quanovio.data.database.bo.DatabaseInfoBO;

public interface DataSourceToTableService {
    /**
     * Takes DatabaseInfoBO from com.quanovio.data.api.bo, not the dataassets class of the same
     * name.
     */
    String toTable(DatabaseInfoBO databaseInfo, Long itemId, String optType);
}
