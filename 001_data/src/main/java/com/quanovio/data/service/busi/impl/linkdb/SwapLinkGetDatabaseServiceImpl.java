/*
 * Resolves connection details for an external data source and returns its tables or columns by
 * handing off to the remote service that matches the database type. validateParam runs first, so
 * every required field, including a password, must be present before anything else happens. The
 * password ****** selects a stored data-source record, and Druid's ConfigTools decrypts either
 * that record's password or the one the caller supplied, depending on linkDatabaseFlag. An empty
 * schema defaults to the user name. The chosen Oracle, MySQL, SQL Server or Hive service then
 * receives the adjusted DatabaseInfoBO and returns the TableBO list.
 */
package com.quanovio.data.service.busi.impl.linkdb;

import com.alibaba.druid.filter.config.ConfigTools;
import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.dao.DatabaseInfoDao;
import com.quanovio.data.database.bo.DatabaseInfoBO;
import com.quanovio.data.linkdb.bo.TableBO;
import com.quanovio.data.linkdb.service.SwapLinkGetDatabaseService;
import com.quanovio.data.linkdb.service.SwapLinkHiveService;
import com.quanovio.data.linkdb.service.SwapLinkMysqlService;
import com.quanovio.data.linkdb.service.SwapLinkOracleService;
import com.quanovio.data.linkdb.service.SwapLinkSqlServerService;
import com.quanovio.data.po.DatabaseInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

import org.apache.dubbo.config.annotation.Reference;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * 连接数据源获取数据库和表字段
 */
@Service(version = "1.0.0",group = "data-governance-service", interfaceClass = SwapLinkGetDatabaseService.class)
public class SwapLinkGetDatabaseServiceImpl implements SwapLinkGetDatabaseService {
    private static final Logger log = LoggerFactory.getLogger(SwapLinkGetDatabaseServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(SwapLinkGetDatabaseServiceImpl.class);
    /**
     * Dubbo proxies for the four per-database services, looked up by interface, version 1.0.0 and
     * group data-governance-service, the same version and group this class is exported under.
     */
    @Reference(interfaceClass = SwapLinkOracleService.class,
            version = "1.0.0",
            group = "data-governance-service"
    )
    private SwapLinkOracleService swapLinkOracleService;
    @Reference(interfaceClass = SwapLinkMysqlService.class,
            version = "1.0.0",
            group = "data-governance-service"
    )
    private SwapLinkMysqlService swapLinkMysqlService;
    @Reference(interfaceClass = SwapLinkSqlServerService.class,
            version = "1.0.0",
            group = "data-governance-service"
    )
    private SwapLinkSqlServerService swapLinkSqlServerService;
    @Reference(interfaceClass = SwapLinkHiveService.class,
            version = "1.0.0",
            group = "data-governance-service"
    )
    private SwapLinkHiveService swapLinkHiveService;
    /**
     * Used only to read the stored data-source record when the caller sends the masked password.
     */
    @Autowired
    private DatabaseInfoDao databaseInfoDao;


    /**
     * 连接数据库获取表和字段
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<TableBO> getDatabase(DatabaseInfoBO queryDatabaseInfoBO) throws ZTBusinessException {
        logger.info(queryDatabaseInfoBO.toString());
        List<TableBO> tableBOList = null;
        //校验必传参数
        validateParam(queryDatabaseInfoBO);
        // Starts as an empty query object and is replaced by the DAO result only in the
        // masked-password branch; otherwise it is never read.
        DatabaseInfoPO databaseInfoPO = new DatabaseInfoPO();
        //如果密码为******，从数据库中查询该数据源
        if ("******".equals(queryDatabaseInfoBO.getUserPass())){
            // Lookup is by unid with status "1", so the caller must also send a unid whenever it
            // sends the masked password.
            databaseInfoPO.setUnid(queryDatabaseInfoBO.getUnid());
            databaseInfoPO.setStatus("1");
            databaseInfoPO = databaseInfoDao.getModelBy(databaseInfoPO);
            // Throws when no record matches or the stored password is empty, so the decrypt step
            // below always has a value to work on.
            if (databaseInfoPO == null || StringUtils.isEmpty(databaseInfoPO.getUserPass())){
                throw new ZTBusinessException("未查询到该数据源");
            }
        }
        // The stored password replaces the mask only when linkDatabaseFlag is non-empty; this
        // block and the next need opposite flag states, so one password is never decrypted twice.
        if ("******".equals(queryDatabaseInfoBO.getUserPass()) && !StringUtils.isEmpty(queryDatabaseInfoBO.getLinkDatabaseFlag())){
            //把数据库中的密码解密
            try {
                // If decryption throws, the stack trace is printed and the password keeps its
                // previous value.
                queryDatabaseInfoBO.setUserPass(ConfigTools.decrypt(databaseInfoPO.getUserPass()));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With no linkDatabaseFlag, the password sent by the caller is treated as encrypted and
        // decrypted in place before the connection is made.
        if (!StringUtils.isEmpty(queryDatabaseInfoBO.getUserPass()) &&  StringUtils.isEmpty(queryDatabaseInfoBO.getLinkDatabaseFlag())){
            //把传入的密码解密
            try {
                queryDatabaseInfoBO.setUserPass(ConfigTools.decrypt(queryDatabaseInfoBO.getUserPass()));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        // With no explicit schema, the user name is used, so user "SCOTT" queries schema "SCOTT".
        if (StringUtils.isEmpty(queryDatabaseInfoBO.getTableSchema())){
            queryDatabaseInfoBO.setTableSchema(queryDatabaseInfoBO.getUserName());
        }
        //如果数据库类型为OR根据oracle方法查询
        if ("OR".equals(queryDatabaseInfoBO.getDatabaseType())){
            // "OR" must match exactly, while the MS, SS and HIVE checks below ignore case.
            tableBOList = swapLinkOracleService.linkOracle(queryDatabaseInfoBO);
        }
        //如果数据库类型为MS根据mysql方法查询
        else if ("MS".equalsIgnoreCase(queryDatabaseInfoBO.getDatabaseType())){
            tableBOList = swapLinkMysqlService.linkMysql(queryDatabaseInfoBO);
        }
        else if ("SS".equalsIgnoreCase(queryDatabaseInfoBO.getDatabaseType())){
            tableBOList = swapLinkSqlServerService.linkSqlServer(queryDatabaseInfoBO);
        }
        else if ("HIVE".equalsIgnoreCase(queryDatabaseInfoBO.getDatabaseType())){
            tableBOList = swapLinkHiveService.linkHive(queryDatabaseInfoBO);
        }

     // Null when databaseType matches none of the four codes; an empty list comes only from a
     // service that found nothing.
     return tableBOList;
    }

    /**
     * Checks fields in a fixed order and throws a ZTBusinessException naming the first empty one,
     * so a request missing both ipAddr and portNum reports only ipAddr.
     */
    private void validateParam(DatabaseInfoBO queryDatabaseInfoBO) {
        if (StringUtils.isEmpty(queryDatabaseInfoBO.getDatabaseType())){
            throw new ZTBusinessException("必传参数数据库类型【databaseType】为空");
        }
        if (StringUtils.isEmpty(queryDatabaseInfoBO.getIpAddr())){
            throw new ZTBusinessException("必传参数数据库地址【ipAddr】为空");
        }
        if (StringUtils.isEmpty(queryDatabaseInfoBO.getPortNum())){
            throw new ZTBusinessException("必传参数数据库端口【portNum】为空");
        }
        if (StringUtils.isEmpty(queryDatabaseInfoBO.getServerName())){
            throw new ZTBusinessException("必传参数数据库服务名【serverName】为空");
        }
        if (StringUtils.isEmpty(queryDatabaseInfoBO.getUserName())){
            throw new ZTBusinessException("必传参数数据库用户名【userName】为空");
        }
        if (StringUtils.isEmpty(queryDatabaseInfoBO.getUserPass())){
            throw new ZTBusinessException("必传参数数据库密码【userPass】为空");
        }

    }

}
