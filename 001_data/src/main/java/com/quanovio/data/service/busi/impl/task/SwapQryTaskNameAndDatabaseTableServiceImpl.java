/*
 * Builds a suggested target table name and task name from a source table name and a database code,
 * without any database access. The source name is lowercased and cut to at most 110 characters. A
 * flag of "y" or "n" records whether it was cut, and both results are returned in the response.
 */
package com.quanovio.data.service.busi.impl.task;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.task.bo.SwapQryTaskNameAndDatabaseTableReqBO;
import com.quanovio.data.task.bo.SwapQryTaskNameAndDatabaseTableRspBO;
import com.quanovio.data.task.service.SwapQryTaskNameAndDatabaseTableService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description: 根据源数据表查询 目标数据表 任务名称
 */
@Service(version = "1.0.0", group = "data-governance-service" , interfaceClass = SwapQryTaskNameAndDatabaseTableService.class )
public class SwapQryTaskNameAndDatabaseTableServiceImpl implements SwapQryTaskNameAndDatabaseTableService {

    private static final Logger log = LoggerFactory.getLogger(SwapQryTaskNameAndDatabaseTableServiceImpl.class);

    @Override
    public SwapQryTaskNameAndDatabaseTableRspBO qryTaskNameAndDatabaseTable(SwapQryTaskNameAndDatabaseTableReqBO reqBO)
            throws ZTBusinessException {

        SwapQryTaskNameAndDatabaseTableRspBO rspBO = new SwapQryTaskNameAndDatabaseTableRspBO();

        validateParam(reqBO);

        // The lowercasing uses the JVM default locale, because toLowerCase() is called without an
        // argument.
        String sourceTable = reqBO.getSourceTable().toLowerCase();
        String tableName = sourceTable;
        String isTrue = "y";

        // Names longer than 110 characters are cut to their first 110 and the flag becomes "n". A
        // name of exactly 110 characters is kept whole with "y".
        if(tableName.length() > 110){
            tableName = tableName.substring(0 , 110);
            isTrue = "n";
        }

        // For example, database code "db1" and source "Orders" give the table "da_db1_y_orders"
        // and the task "db1_y_orders业务". The prefix adds length on top of the 110-character cap.
        String databaseTable = "da" + "_" + reqBO.getDatabaseCode() + "_" + isTrue + "_" + tableName ;
        String taskName = reqBO.getDatabaseCode() + "_" + isTrue + "_" + tableName + "业务";

        rspBO.setDatabaseTable(databaseTable);
        rspBO.setTaskName(taskName);

        return rspBO;
    }

    /**
     * @Description: 入参校验
     * @param: com.quanovio.data.task.bo.SwapQryTaskNameAndDatabaseTableReqBO
     */
    private void validateParam(SwapQryTaskNameAndDatabaseTableReqBO reqBO){

        // Both fields must be non-null and non-empty, and the source table is checked first.
        if(StringUtils.isEmpty(reqBO.getSourceTable())){
            throw new ZTBusinessException("必传参数源数据表【SourceTable】为空");
        }

        if(StringUtils.isEmpty(reqBO.getDatabaseCode())){
            throw new ZTBusinessException("必传参数数据源【DatabaseCode】为空");
        }


    }

}
