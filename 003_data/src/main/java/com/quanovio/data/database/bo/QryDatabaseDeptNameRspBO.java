/*
 * Response object carrying a list of department name strings, with accessors, equals, hashCode and
 * toString generated by Lombok's @Data.
 */
package com.quanovio.data.database.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class QryDatabaseDeptNameRspBO implements Serializable {

    private static final long serialVersionUID = -195709979996476866L;
    /**
     * 系统部门名称list
     */
    private List<String> deptNameList;

}
