/*
 * Returns the enabled data source configurations that match the request's database code, server
 * name and unid, each copied from DatabaseInfoPO into a DatabaseInfoBO. The local table is queried
 * only when is.rely.recource is not "2"; for "2" the response holds an empty list.
 */
package com.quanovio.data.service.busi.impl.datastandard;

import com.quanovio.data.database.bo.DatabaseInfoBO;
import com.quanovio.data.cleanrule.bo.QueryDatabaseListReqBO;
import com.quanovio.data.cleanrule.bo.QueryDatabaseListRspBO;
import com.quanovio.data.cleanrule.service.QueryDatabaseListService;
import com.quanovio.data.dao.DatabaseInfoDao;
import com.quanovio.data.po.DatabaseInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.yqsmartcity.data.resourcecatalog.outer.datasource.service.SelectDataSourcePageOutInterface;
import com.yqsmartcity.data.resourcecatalog.outer.dbs.service.SelectDbsBySysIdOutInterface;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Reference;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 * @description: 查询数据源列表接口
 */

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QueryDatabaseListService.class)
public class QueryDatabaseListServiceImpl implements QueryDatabaseListService {
    private static final Logger log = LoggerFactory.getLogger(QueryDatabaseListServiceImpl.class);

    /**
     * Decides whether the local data source table is consulted; it is compared case-insensitively
     * with "2".
     */
    @Value("${is.rely.recource}")
    private String isRelyRecource;

    @Autowired
    private DatabaseInfoDao databaseInfoDao;

    @Reference(group = "resourceCatalog", version = "2.0.0", interfaceClass = SelectDataSourcePageOutInterface.class)
    private SelectDataSourcePageOutInterface selectDataSourcePageOutInterface;

    public QueryDatabaseListRspBO queryDatabaseList(QueryDatabaseListReqBO reqBO) throws ZTBusinessException {

        QueryDatabaseListRspBO rspBO = new QueryDatabaseListRspBO();
        List<DatabaseInfoBO> databaseInfoBOList = new ArrayList<>();
        if (!"2".equalsIgnoreCase(isRelyRecource)) {
            DatabaseInfoPO databaseInfoPO = new DatabaseInfoPO();
            // Only rows with status and configState "1" are requested; the request's code, server
            // name and unid are passed as filter fields alongside these fixed flags.
            databaseInfoPO.setStatus("1");
            databaseInfoPO.setConfigState("1");
            databaseInfoPO.setDatabaseCode(reqBO.getDatabaseCode());
            databaseInfoPO.setServerName(reqBO.getServerName());
            databaseInfoPO.setUnid(reqBO.getUnid());
            List<DatabaseInfoPO> databaseInfoPOList = databaseInfoDao.getList(databaseInfoPO);
            for (DatabaseInfoPO value : databaseInfoPOList) {
                DatabaseInfoBO databaseInfoBO = new DatabaseInfoBO();
                // Spring BeanUtils copies properties by matching name and type, so a field present
                // only on the PO is dropped.
                BeanUtils.copyProperties(value, databaseInfoBO);
                databaseInfoBOList.add(databaseInfoBO);
            }
        }
        // The list is always set, so callers get an empty list rather than null when nothing
        // matches or the "2" branch is taken.
        rspBO.setDatabaseInfoBOList(databaseInfoBOList);
        return rspBO;

    }
}
