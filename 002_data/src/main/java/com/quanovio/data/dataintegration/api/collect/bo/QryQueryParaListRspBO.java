/*
 * Serializable response with three filter lists: source table names and database table names as
 * strings, and departments as DeptInfoBO entries. Each list stays null until it is set.
 */
package com.quanovio.data.dataintegration.api.collect.bo;

import com.quanovio.data.dept.bo.DeptInfoBO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class QryQueryParaListRspBO implements Serializable {

    private static final long serialVersionUID = 547358014138773755L;
    /**
     * 源表列表
     */
    private List<String> sourceTableList;

    /**
     * 数据库表列表
     */
    private List<String> databaseTableList;

    /**
     * 部门列表
     */
    private List<DeptInfoBO> deptInfoBOList;
}
