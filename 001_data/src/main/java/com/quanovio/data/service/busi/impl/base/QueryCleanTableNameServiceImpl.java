/*
 * Looks up the clean-table configuration rows for a department and database and returns each row's
 * table code, name and description. The request fields become filter fields on a CleanTableInfoPO,
 * which CleanTableInfoDao.getTableName turns into a list of rows. The rows are then mapped to
 * TableNameInfoBOs and put in the response. Any failure in the DAO call or in the mapping reaches
 * the caller only as a ZTBusinessException with a fixed message.
 */
package com.quanovio.data.service.busi.impl.base;

import com.quanovio.data.base.bo.QueryCleanTableNameReqBO;
import com.quanovio.data.base.bo.QueryCleanTableNameRspBO;
import com.quanovio.data.base.bo.TableNameInfoBO;
import com.quanovio.data.base.service.QueryCleanTableNameService;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @description: 查询清洗规则配置表名
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QueryCleanTableNameService.class)
public class QueryCleanTableNameServiceImpl implements QueryCleanTableNameService {
    private static final Logger log = LoggerFactory.getLogger(QueryCleanTableNameServiceImpl.class);

    /**
     * This is the logger the query method uses when a lookup fails.
     */
    private static final Logger logger = LoggerFactory.getLogger(QueryCleanTableNameServiceImpl.class);

    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;

    /**
     * Spring runs this in a transaction that rolls back on any Exception, checked ones included.
     * The response's list is never null: when no row matches, the caller gets an empty list.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public QueryCleanTableNameRspBO queryCleanTableName(QueryCleanTableNameReqBO queryCleanTableNameReqBO) throws ZTBusinessException {
        QueryCleanTableNameRspBO rspBO = new QueryCleanTableNameRspBO();
        //校验入参
        validateParam(queryCleanTableNameReqBO);
        // The department code, database code and table name are copied as they are, nulls
        // included. How an unset field narrows the query depends on the DAO mapping.
        CleanTableInfoPO cleanTableInfoPO = new CleanTableInfoPO();
        cleanTableInfoPO.setDeptCode(queryCleanTableNameReqBO.getDeptCode());
        cleanTableInfoPO.setDatabaseCode(queryCleanTableNameReqBO.getDatabaseCode());
        List<TableNameInfoBO> tableNameInfo = new ArrayList<>();
        cleanTableInfoPO.setTableName(queryCleanTableNameReqBO.getTableName());
        // The constant comes first in equals, so a null useModel does not throw. Any value other
        // than "2" leaves tableStatusStr unset, and the status filter is not applied.
        if ("2".equals(queryCleanTableNameReqBO.getUseModel())) {
            //任务状态为审核通过或上线部署的
            cleanTableInfoPO.setTableStatusStr("3,4");
        }
        // The original exception is logged with its stack trace, but only the fixed message
        // reaches the caller.
        try {
            List<CleanTableInfoPO> cleanTableInfoPOList = cleanTableInfoDao.getTableName(cleanTableInfoPO);
            // A null or empty result skips the loop and leaves tableNameInfo empty.
            if (!CollectionUtils.isEmpty(cleanTableInfoPOList)) {
                for (CleanTableInfoPO cleanTableInfoPO1 : cleanTableInfoPOList) {
                    // Only code, name and description are carried over. Other columns the DAO
                    // returns are dropped.
                    TableNameInfoBO tableNameInfoBO = new TableNameInfoBO();
                    tableNameInfoBO.setTableCode(cleanTableInfoPO1.getTableCode());
                    tableNameInfoBO.setTableName(cleanTableInfoPO1.getTableName());
                    tableNameInfoBO.setTableDesc(cleanTableInfoPO1.getTableDesc());
                    tableNameInfo.add(tableNameInfoBO);
                }
            }
        } catch (Exception e) {
            logger.error("QueryCleanTableNameService========>qry查询表名称列表失败", e);
            throw new ZTBusinessException("查询表名称列表失败");
        }
        rspBO.setTableNameInfo(tableNameInfo);
        return rspBO;
    }

    private void validateParam(QueryCleanTableNameReqBO reqBO) {
    }
}
