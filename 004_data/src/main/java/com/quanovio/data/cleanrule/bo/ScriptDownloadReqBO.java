/*
 * Request that names the tables by name list and code list, and gives the ETL type, the
 * compression type and which engine the expressions target.
 */
package com.quanovio.data.cleanrule.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

import java.util.List;

@Data
public class ScriptDownloadReqBO extends SwapReqInfoBO {

    /**
     * 表名集合
     */
    private List<String> tableNameList;

    /**
     * ETL类型
     */
    private String bizType;

    /**
     * 压缩类型
     */
    private String zipType;

    /**
     * 表编码集合
     */
    private List<Long> tableCodeList;

    /**
     * 表达式适用库(ODPS/HIVE/FLINK)
     */
    private String expressionSuitDb;
}
