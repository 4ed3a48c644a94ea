/*
 * Serializable response holding a list of department names; Lombok @Data generates its accessors.
 */
package com.quanovio.data.datagovernance.api.database.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class QryDatabaseDeptNameRspBO implements Serializable {

    private static final long serialVersionUID = -195709979996476866L;

    private List<String> deptNameList;

}
