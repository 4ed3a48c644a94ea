/*
 * Response object wrapping a list of database info objects, with accessors generated by Lombok.
 */
package com.quanovio.data.cleanrule.bo;

import com.quanovio.data.database.bo.DatabaseInfoBO;
import lombok.Data;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

@ToString
@Data
public class QueryDatabaseListRspBO implements Serializable{
    /**
     * The explicit serial version keeps serialized forms stable across recompiles.
     */
    private static final long serialVersionUID = 4399748050663086825L;
    /**
     * 数据库信息
     */
    private List<DatabaseInfoBO> databaseInfoBOList;
}
