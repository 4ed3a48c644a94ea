/*
 * Returns table names for dispatch tasks. Five filter fields are copied from the request into a
 * table filter and the DAO query runs. Each returned row is then reduced to its table code, name
 * and description. The response always carries a list, empty when nothing matches. A DAO failure
 * is logged and rethrown as a business exception with a fixed message.
 */
package com.quanovio.data.service.busi.impl.task;

import com.quanovio.data.base.bo.TableNameInfoBO;
import com.quanovio.data.dao.DispatchTaskInfoDao;
import com.quanovio.data.dao.RuleConfTaskInfoDao;
import com.quanovio.data.po.DispatchTaskTableInfoPO;
import com.quanovio.data.task.bo.QueryDispatchTaskTableNameReqBO;
import com.quanovio.data.task.bo.QueryDispatchTaskTableNameRspBO;
import com.quanovio.data.task.service.QueryDispatchTaskTableNameService;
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
 *主要查询表名称列表接口
 */
@Service(
        version = "1.0.0",
        group = "data-governance-service",
        interfaceClass = QueryDispatchTaskTableNameService.class
)
public class QueryDispatchTaskTableNameServiceImpl implements QueryDispatchTaskTableNameService{

    private static final Logger log = LoggerFactory.getLogger(QueryDispatchTaskTableNameServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(QueryDispatchTaskTableNameServiceImpl.class);
    @Autowired
    private RuleConfTaskInfoDao ruleConfTaskInfoDao;
    @Autowired
    private DispatchTaskInfoDao dispatchTaskInfoDao;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public QueryDispatchTaskTableNameRspBO queryTableName(QueryDispatchTaskTableNameReqBO reqBO) throws ZTBusinessException {
        QueryDispatchTaskTableNameRspBO rspBO = new QueryDispatchTaskTableNameRspBO();
        validateParam(reqBO);
        DispatchTaskTableInfoPO tableInfoPO = new DispatchTaskTableInfoPO();

        // Fields are copied one by one, so a filter field added to the request has no effect until
        // it is also set here.
        tableInfoPO.setDeptCode(reqBO.getDeptCode());
        tableInfoPO.setTaskBigType(reqBO.getTaskBigType());
        tableInfoPO.setTableName(reqBO.getTableName());
        tableInfoPO.setTableDesc(reqBO.getTableDesc());
        tableInfoPO.setDatabaseCode(reqBO.getDatabaseCode());

        List<TableNameInfoBO> tableNameInfo = new ArrayList<>();
        // Left unassigned here; the catch below always throws, so after the try this holds the DAO
        // result.
        List<DispatchTaskTableInfoPO> tableInfoPOList ;

        try {
            tableInfoPOList = dispatchTaskInfoDao.getTaskTableInfo(tableInfoPO);
        }catch (Exception e){
            logger.error("========>qry查询表名称列表失败",e);
            throw new ZTBusinessException("查询表名称列表失败");
        }

        // A null or empty result skips the loop, and the empty list created above is returned.
        if (!CollectionUtils.isEmpty(tableInfoPOList)){
            for (DispatchTaskTableInfoPO tableInfoPO1 : tableInfoPOList){
                TableNameInfoBO tableNameInfoBO = new TableNameInfoBO();
                // Only these three values reach the caller; anything else on the returned rows is
                // dropped.
                tableNameInfoBO.setTableCode(tableInfoPO1.getTableCode());
                tableNameInfoBO.setTableName(tableInfoPO1.getTableName());
                tableNameInfoBO.setTableDesc(tableInfoPO1.getTableDesc());
                tableNameInfo.add(tableNameInfoBO);
            }
        }
        rspBO.setTableNameInfo(tableNameInfo);
        return rspBO;
    }

    /**
     * 参数校验
     */
    private void validateParam(QueryDispatchTaskTableNameReqBO reqBO) {
    }
}
