/*
 * Lists tables in one of two modes. With no databaseUnid it returns stored tables that have no
 * data source. Otherwise it loads the data source configuration, fetches the live table list
 * through SwapLinkGetDatabaseService, appends it after the tables already saved for that source
 * and drops repeated names. Each remaining record is copied into a TableInfoBO by matching
 * property names.
 */
package com.quanovio.data.service.busi.impl.datatransfer;

import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.dao.DatabaseInfoDao;
import com.quanovio.data.database.bo.DatabaseInfoBO;
import com.quanovio.data.datatransfer.QryTableListService;
import com.quanovio.data.datatransfer.bo.QryTableListReqBO;
import com.quanovio.data.datatransfer.bo.QryTableListRspBO;
import com.quanovio.data.datatransfer.bo.TableInfoBO;
import com.quanovio.data.linkdb.bo.TableBO;
import com.quanovio.data.linkdb.service.SwapLinkGetDatabaseService;
import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.data.po.DatabaseInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QryTableListService.class)
public class QryTableListServiceImpl implements QryTableListService {
    private static final Logger log = LoggerFactory.getLogger(QryTableListServiceImpl.class);
    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;
    @Autowired
    private DatabaseInfoDao databaseInfoDao;
    @Autowired
    private SwapLinkGetDatabaseService swapLinkGetDatabaseService;

    @Override
    public QryTableListRspBO qryTableList(QryTableListReqBO reqBO) throws ZTBusinessException {
        QryTableListRspBO rspBO = new QryTableListRspBO();
        List<TableInfoBO> tableInfoBOList = new ArrayList<>();
        //未传数据源时查询没有数据源的表
        if (null == reqBO.getDatabaseUnid()) {
            List<CleanTableInfoPO> cleanTableInfoPOList;
            try {
                cleanTableInfoPOList = cleanTableInfoDao.getListByNoDatabase();
            } catch (Exception e) {
                log.error("QryTableListService========>qry数据源为空的表失败", e);
                throw new ZTBusinessException("查询数据源为空的表失败");
            }
            if (!CollectionUtils.isEmpty(cleanTableInfoPOList)) {
                for (CleanTableInfoPO cleanTableInfoPO : cleanTableInfoPOList) {
                    TableInfoBO tableInfoBO = new TableInfoBO();
                    // copyProperties copies only properties with the same name and compatible
                    // type; other TableInfoBO fields keep their defaults.
                    BeanUtils.copyProperties(cleanTableInfoPO, tableInfoBO);
                    tableInfoBOList.add(tableInfoBO);
                }
            }
        } else {
            List<TableBO> tableBOList = new ArrayList<>();
            // 1、通过参数databaseUnid查询数据库配置
            DatabaseInfoPO databaseInfoPO = databaseInfoDao.getModelById(reqBO.getDatabaseUnid());
            // An unknown id fails here, before any remote call is made.
            if (null == databaseInfoPO) {
                throw new ZTBusinessException("未查询到数据库配置！");
            }
            // 2、查询数据源中的表
            DatabaseInfoBO queryDatabaseInfoBO = new DatabaseInfoBO();
            BeanUtils.copyProperties(databaseInfoPO, queryDatabaseInfoBO);
            // The query object is filled from the same-named properties of the stored
            // configuration, and the flag "table" is then added before the remote call.
            queryDatabaseInfoBO.setQryTableFlag("table");
            tableBOList = swapLinkGetDatabaseService.getDatabase(queryDatabaseInfoBO);

            // 3、查询该数据源已保存的表
            CleanTableInfoPO cleanTableInfoPO = new CleanTableInfoPO();
            cleanTableInfoPO.setDatabaseCode(databaseInfoPO.getDatabaseCode());
            List<CleanTableInfoPO> cleanTableInfoPOList;
            try {
                cleanTableInfoPOList = cleanTableInfoDao.getList(cleanTableInfoPO);
            } catch (Exception e) {
                log.error("QryTableListService========>qry失败", e);
                throw new ZTBusinessException("通过数据源查询表信息失败");
            }

            // 4、合并数据源中的表
            for (TableBO tableBO : tableBOList) {
                CleanTableInfoPO cleanTableInfoPO2 = new CleanTableInfoPO();
                cleanTableInfoPO2.setTableName(tableBO.getTableName());
                cleanTableInfoPO2.setTableDesc(tableBO.getTableComment());
                cleanTableInfoPOList.add(cleanTableInfoPO2);
            }
            // 按表名去重
            for (int i = 0; i < cleanTableInfoPOList.size() - 1; i++) {
                // j runs downward, so removing index j never shifts an index that is still to be
                // checked.
                for (int j = cleanTableInfoPOList.size() - 1; j > i; j--) {
                    if (cleanTableInfoPOList.get(j).getTableName().equals(cleanTableInfoPOList.get(i).getTableName())) {
                        cleanTableInfoPOList.remove(j);
                    }
                }
            }
            if (!CollectionUtils.isEmpty(cleanTableInfoPOList)) {
                for (CleanTableInfoPO cleanTableInfoPO2 : cleanTableInfoPOList) {
                    TableInfoBO tableInfoBO = new TableInfoBO();
                    BeanUtils.copyProperties(cleanTableInfoPO2, tableInfoBO);
                    tableInfoBOList.add(tableInfoBO);
                }
            }
        }
        rspBO.setTableInfoBOList(tableInfoBOList);
        return rspBO;
    }
}
