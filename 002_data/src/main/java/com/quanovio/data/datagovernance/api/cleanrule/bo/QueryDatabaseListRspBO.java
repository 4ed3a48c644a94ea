/*
 * Serializable response wrapping a list of DatabaseInfoBO records; Lombok @Data provides
 * accessors, equals, hashCode and toString.
 */
package com.quanovio.data.datagovernance.api.cleanrule.bo;

import com.quanovio.data.database.bo.DatabaseInfoBO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class QueryDatabaseListRspBO implements Serializable {
    private static final long serialVersionUID = 4399748050663086825L;
    private List<DatabaseInfoBO> databaseInfoBOList;

}
