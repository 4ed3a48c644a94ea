/*
 * Response holding only the derived target table name; it is Serializable so it can be sent back
 * from a service call.
 */
package com.quanovio.data.table.bo;

import java.io.Serializable;

/**
 * 描述:返回目标表名
 */
public class GoveCreateTargetTableNameRspBO implements Serializable{

    private static final long serialVersionUID = 2928550603453370382L;
    //目标表名
    private String targetTableName;

    public String getTargetTableName() {
        return targetTableName;
    }

    public void setTargetTableName(String targetTableName) {
        this.targetTableName = targetTableName;
    }
}
