/*
 * Response carrier holding a list of DatabaseInfoBO entries; Lombok @Data generates its getters,
 * setters, equals, hashCode and toString.
 */
package com.quanovio.data.dataintegration.api.database.bo;

import com.quanovio.data.database.bo.DatabaseInfoBO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class SwapTaskDatabaseListRspBO implements Serializable {

    private static final long serialVersionUID = -7062418637313029068L;

    private List<DatabaseInfoBO> databaseInfoBOList;

}
