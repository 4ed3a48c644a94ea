/*
 * Serializable response wrapping one list of DatabaseInfoBO entries, with Lombok-generated
 * accessors; the list stays null until it is set.
 */
package com.quanovio.data.dataintegration.api.collect.bo;

import com.quanovio.data.database.bo.DatabaseInfoBO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class QryDatabaseListRspBO implements Serializable {

    private static final long serialVersionUID = -4908487034121117441L;

    private List<DatabaseInfoBO> databaseInfoBOList;
}
