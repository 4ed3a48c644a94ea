/*
 * Resolves a requested database code to its active connection config and asks the remote lookup
 * service for that database's table list, returning it wrapped in a TableInfoListBO. It is
 * published as a Dubbo service in the "data-governance-service" group. The call runs in a
 * transaction that rolls back on any exception. Failures reach the caller only as
 * ZTBusinessException: either the config-not-found message or a wrapped message from any other
 * error.
 */
package com.quanovio.data.service.busi.impl.linkdb;

import com.quanovio.data.dao.DatabaseInfoDao;
import com.quanovio.data.dao.TableColInfoDao;
import com.quanovio.data.dao.TableInfoDao;
import com.quanovio.data.database.bo.DatabaseInfoBO;
import com.quanovio.data.linkdb.bo.SwapLinkdbReqBO;
import com.quanovio.data.linkdb.bo.TableBO;
import com.quanovio.data.linkdb.bo.TableInfoListBO;
import com.quanovio.data.linkdb.service.SwapGetDbTableService;
import com.quanovio.data.linkdb.service.SwapLinkGetDatabaseService;
import com.quanovio.data.linkdb.service.SwapLinkMysqlService;
import com.quanovio.data.linkdb.service.SwapLinkOracleService;
import com.quanovio.data.linkdb.service.SwapLinkSqlServerService;
import com.quanovio.data.po.DatabaseInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Reference;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@Service(interfaceClass = SwapGetDbTableService.class, group = "data-governance-service", version = "1.0.0")
public class SwapGetDbTableServiceImpl implements SwapGetDbTableService {

    /**
     * Two loggers are bound to the same class; getDbTable writes only through logger.
     */
    private static final Logger log =  LoggerFactory.getLogger(SwapGetDbTableServiceImpl.class);

    private static final Logger logger = LoggerFactory.getLogger(SwapGetDbTableServiceImpl.class);

    /**
     * Remote Dubbo references resolved in the same group and version this service is published
     * under.
     */
    @Reference(interfaceClass = SwapLinkOracleService.class, group = "data-governance-service", version = "1.0.0")
    private SwapLinkOracleService swapLinkOracleService;

    @Reference(interfaceClass = SwapLinkMysqlService.class, group = "data-governance-service", version = "1.0.0")
    private SwapLinkMysqlService swapLinkMysqlService;

    @Reference(interfaceClass = SwapLinkSqlServerService.class, group = "data-governance-service", version = "1.0.0")
    private SwapLinkSqlServerService swapLinkSqlServerService;

    /**
     * Does the actual connection to the configured database; getDbTable hands it the stored config
     * and receives TableBO results.
     */
    @Reference(interfaceClass = SwapLinkGetDatabaseService.class, group = "data-governance-service", version = "1.0.0")
    private SwapLinkGetDatabaseService swapLinkGetDatabaseService;

    @Autowired
    private TableColInfoDao tableColInfoDao;
    @Autowired
    private DatabaseInfoDao databaseInfoDao;
    @Autowired
    private TableInfoDao tableInfoDao;



    /**
     * Looks up the active config (status "1") for the requested database code and asks for its
     * table list. A missing config or a failed lookup is thrown to the caller as a
     * ZTBusinessException.
     */
    @Override//获取表
    @Transactional(rollbackFor = Exception.class)
    public TableInfoListBO getDbTable(SwapLinkdbReqBO reqBO) throws ZTBusinessException {
        // Logs the whole request via toString before any validation.
        logger.info(reqBO.toString());
        TableInfoListBO tableInfoListBO = new TableInfoListBO();
        List<TableBO> tableBOList = new ArrayList<>();

        try {
            DatabaseInfoPO databaseInfoPO = new DatabaseInfoPO();
            databaseInfoPO.setDatabaseCode(reqBO.getDatabaseCode());
            databaseInfoPO.setStatus("1");
            // Matches on database code plus status "1", so a config with any other status counts
            // as not found.
            DatabaseInfoPO queryDatabaseInfoPO = databaseInfoDao.getModelBy(databaseInfoPO);
            if (null == queryDatabaseInfoPO) {
                throw new ZTBusinessException("未查询到数据库配置！");
            }
            // Copies the persisted config into the BO the remote service expects; properties are
            // matched by name.
            DatabaseInfoBO queryDatabaseInfoBO = new DatabaseInfoBO(); 
            BeanUtils.copyProperties(queryDatabaseInfoPO, queryDatabaseInfoBO);
            // The "table" flag asks the lookup for table names rather than columns; the column
            // sync sends "col" instead.
            queryDatabaseInfoBO.setQryTableFlag("table");
            tableBOList = swapLinkGetDatabaseService.getDatabase(queryDatabaseInfoBO); 
            
        } catch (ZTBusinessException e) {
            // Rethrown as is so the not-found message is not re-wrapped under the generic failure
            // text below.
            throw e;
        } catch (Exception e) {
            logger.error("获取表失败", e);
            // Any other error, remote failures included, becomes a business exception carrying the
            // original message after the prefix.
            throw new ZTBusinessException("获取表失败：" + e.getMessage());
        }
        // Only reached when the lookup in the try block succeeded.
        tableInfoListBO.setTableName(tableBOList);
        // The list is exactly what getDatabase returned, so an empty database yields an empty
        // list, not an error.
        return tableInfoListBO;
    }




    
 
}
