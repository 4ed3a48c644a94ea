/*
 * Lists the tables of one data source and marks, for each, whether a matching clean-table record
 * with status "1" already exists. queryTableInfoList first requires a database code, then gathers
 * table names in one of two ways. It either asks the resource catalog service, or loads the local
 * database record and calls the link service matching its database type. Each table becomes a
 * SourceTableInfoBO whose isExist flag comes from a count query on cleanTableInfoDao. An optional
 * case-insensitive substring filter on the table name then trims the list before it is returned.
 */
package com.quanovio.data.service.busi.impl.datastandard;

import com.alibaba.druid.filter.config.ConfigTools;
import com.quanovio.data.datagovernance.api.cleanrule.bo.QueryTableInfoListReqBO;
import com.quanovio.data.datagovernance.api.cleanrule.bo.QueryTableInfoListRspBO;
import com.quanovio.data.cleanrule.bo.SourceTableInfoBO;
import com.quanovio.data.cleanrule.service.QueryTableInfoListService;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.dao.DatabaseInfoDao;
import com.quanovio.data.database.bo.DatabaseInfoBO;
import com.quanovio.data.linkdb.bo.TableBO;
import com.quanovio.data.linkdb.service.SwapLinkHiveService;
import com.quanovio.data.linkdb.service.SwapLinkMysqlService;
import com.quanovio.data.linkdb.service.SwapLinkOracleService;
import com.quanovio.data.linkdb.service.SwapLinkSqlServerService;
import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.data.po.DatabaseInfoPO;
import com.quanovio.plugin.base.bo.RspPage;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.yqsmartcity.data.resourcecatalog.outer.datasource.bo.RcDataSourceOutBO;
import com.yqsmartcity.data.resourcecatalog.outer.datasource.bo.RcDataTableOutBO;
import com.yqsmartcity.data.resourcecatalog.outer.datasource.bo.SelectDataSourcePageOutReqBO;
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
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service(interfaceClass = QueryTableInfoListService.class, version = "1.0.0", group = "data-governance-service")
public class QueryTableInfoListServiceImpl implements QueryTableInfoListService {

    private static final Logger log = LoggerFactory.getLogger(QueryTableInfoListServiceImpl.class);

    /**
     * Chooses the table source: "2" (compared ignoring case) routes the lookup through the
     * resource catalog service, while any other value, including null, uses the local database
     * record and a direct link service.
     */
    @Value("${is.rely.recource}")
    private String isRelyRecource;

    @Reference(interfaceClass = SwapLinkOracleService.class, version = "1.0.0", group = "data-governance-service")
    private SwapLinkOracleService swapLinkOracleService;

    @Reference(interfaceClass = SwapLinkMysqlService.class, version = "1.0.0", group = "data-governance-service")
    private  SwapLinkMysqlService swapLinkMysqlService;

    @Reference(interfaceClass = SwapLinkSqlServerService.class, version = "1.0.0", group = "data-governance-service")
    private SwapLinkSqlServerService swapLinkSqlServerService;

    @Reference(interfaceClass = SwapLinkHiveService.class, version = "1.0.0", group = "data-governance-service")
    private SwapLinkHiveService swapLinkHiveService;

    @Autowired
    private DatabaseInfoDao databaseInfoDao;

    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;


    /**
     * Remote catalog service used only in the "2" mode; it returns data sources with their tables
     * already attached.
     */
    @Reference(group = "resourceCatalog", version = "2.0.0", interfaceClass = SelectDataSourcePageOutInterface.class)
    private SelectDataSourcePageOutInterface selectDataSourcePageOutInterface;

    /**
     * The result is not paged, and every table costs one DAO count query, so the run time grows
     * with the number of tables in the source.
     */
    public QueryTableInfoListRspBO queryTableInfoList(QueryTableInfoListReqBO reqBO) throws ZTBusinessException {


        QueryTableInfoListRspBO rspBO = new QueryTableInfoListRspBO();
        List<SourceTableInfoBO> sourceTableInfoBOList = new ArrayList<>();
        //入参检查
        this.validateParam(reqBO);
        List<TableBO> tableBOList = new ArrayList<>();
        if("2".equalsIgnoreCase(isRelyRecource)){
            List<Long> dataSourceIds = new ArrayList<>();
            // In catalog mode the database code must be a numeric data source id; a non-numeric
            // code makes Long.parseLong throw NumberFormatException before any remote call.
            dataSourceIds.add(Long.parseLong(reqBO.getDatabaseCode()));
            SelectDataSourcePageOutReqBO selectDataSourcePageOutReqBO = new SelectDataSourcePageOutReqBO();
            selectDataSourcePageOutReqBO.setDataSourceIds(dataSourceIds);
            RspPage<RcDataSourceOutBO> rcDataSourceOutBORspPage =  selectDataSourcePageOutInterface.selectDataSourcePage(selectDataSourcePageOutReqBO);
            // Only the first row of the returned page is used; an empty or null row list is
            // reported as a missing data source.
            if (CollectionUtils.isEmpty(rcDataSourceOutBORspPage.getRows())) {
                throw new ZTBusinessException("数据源不存在");
            }
            RcDataSourceOutBO rcDataSourceOutBO=  rcDataSourceOutBORspPage.getRows().get(0);

            if(!CollectionUtils.isEmpty(rcDataSourceOutBO.getRcDataTableOutBOS())){
                for(RcDataTableOutBO rcDataTableOutBO: rcDataSourceOutBO.getRcDataTableOutBOS()){
                    TableBO tableBO = new TableBO();
                    // Catalog tables are mapped field by field: the English table name becomes the
                    // table name, the remark becomes the comment, and the partition field is
                    // carried over.
                    tableBO.setTableName(rcDataTableOutBO.getTableEnName());
                    tableBO.setTableComment(rcDataTableOutBO.getRemark());
                    tableBO.setPartitionColumn(rcDataTableOutBO.getPartitionField());
                    tableBOList.add(tableBO);
                }
            }

        } else{
            // Only a record with this code whose status and config state are both "1" is accepted;
            // anything else is reported as a missing data source.
            DatabaseInfoPO qryDatabaseInfoPO = new DatabaseInfoPO();
            qryDatabaseInfoPO.setDatabaseCode(reqBO.getDatabaseCode());
            qryDatabaseInfoPO.setStatus("1");
            qryDatabaseInfoPO.setConfigState("1");
            DatabaseInfoPO databaseInfoPO = databaseInfoDao.getModelBy(qryDatabaseInfoPO);
            if (databaseInfoPO == null) {
                throw new ZTBusinessException("数据源不存在");
            }
            // The stored password is decrypted with Druid's ConfigTools before the copy to the BO;
            // if decryption throws, the stack trace is printed and the stored value is passed on
            // unchanged.
            try {
                databaseInfoPO.setUserPass(ConfigTools.decrypt(databaseInfoPO.getUserPass()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            DatabaseInfoBO databaseInfoBO = new DatabaseInfoBO();
            BeanUtils.copyProperties(databaseInfoPO, databaseInfoBO);
            databaseInfoBO.setQryTableFlag("table");

            // A blank schema falls back to the server name, so the link service receives a schema
            // whenever serverName is set.
            if (StringUtils.isEmpty(databaseInfoBO.getTableSchema())) {
                databaseInfoBO.setTableSchema(databaseInfoBO.getServerName());
            }
            // "OR" is matched case-sensitively and the other types ignoring case; a type matching
            // no branch leaves tableBOList empty, so the response lists no tables.
            if ("OR".equals(databaseInfoBO.getDatabaseType())) {
                tableBOList = swapLinkOracleService.linkOracle(databaseInfoBO);
            } else if ("MS".equalsIgnoreCase(databaseInfoBO.getDatabaseType())) {
                tableBOList = swapLinkMysqlService.linkMysql(databaseInfoBO);
            } else if ("SS".equalsIgnoreCase(databaseInfoBO.getDatabaseType())) {
                tableBOList = swapLinkSqlServerService.linkSqlServer(databaseInfoBO);
            }else if("HIVE".equalsIgnoreCase(databaseInfoBO.getDatabaseType())){
                tableBOList = swapLinkHiveService.linkHive(databaseInfoBO);
            }
        }




        // A null or empty list from either source yields an empty result list rather than an
        // error.
        if (!CollectionUtils.isEmpty(tableBOList)) {
            for (TableBO tableBO : tableBOList) {
                SourceTableInfoBO sourceTableInfoBO = new SourceTableInfoBO();
                sourceTableInfoBO.setTableName(tableBO.getTableName());
                sourceTableInfoBO.setTableDesc(tableBO.getTableComment());
                sourceTableInfoBO.setDatabaseCode(reqBO.getDatabaseCode());
                CleanTableInfoPO cleanTableInfoPO = new CleanTableInfoPO();
                cleanTableInfoPO.setTableName(tableBO.getTableName());
                cleanTableInfoPO.setDatabaseCode(reqBO.getDatabaseCode());
                cleanTableInfoPO.setTableStatus("1");
                try {
                    // Counts clean-table rows with this table name, database code and status "1";
                    // any positive count sets isExist. A DAO failure is logged and rethrown as a
                    // business exception, aborting the whole listing.
                    int result = cleanTableInfoDao.getCheckBy(cleanTableInfoPO);
                    if(result>0){
                        sourceTableInfoBO.setIsExist(true);
                    }else{
                        sourceTableInfoBO.setIsExist(false);
                    }
                } catch (Exception e) {
                    log.error("QueryTableInfoListService========>查询表失败", e);
                    throw new ZTBusinessException("查询表失败");
                }
                sourceTableInfoBOList.add(sourceTableInfoBO);
            }
        }

        // The name filter runs after the isExist lookups, so tables it drops were still queried.
        // Both sides are lowercased before contains, e.g. filter "Ord" keeps "T_ORDER" and
        // "order_log".
        if(!StringUtils.isEmpty(reqBO.getTableName())){
            List<SourceTableInfoBO> sourceTableInfoBOList1 = new ArrayList<>();
            //过滤获取
            boolean res;
            for (SourceTableInfoBO sourceTableInfoBO : sourceTableInfoBOList) {
                //按照英文标识搜索
                res = sourceTableInfoBO.getTableName().toLowerCase().contains(reqBO.getTableName().toLowerCase());
                if (res) {
                    sourceTableInfoBOList1.add(sourceTableInfoBO);
                }
                sourceTableInfoBO.setDatabaseCode(reqBO.getDatabaseCode());
            }
            rspBO.setSourceTableInfoBOList(sourceTableInfoBOList1);
            return rspBO;
        }
        rspBO.setSourceTableInfoBOList(sourceTableInfoBOList);
        return rspBO;
    }

    /**
     * Rejects a null or empty databaseCode before any lookup; a string of spaces is not empty and
     * passes.
     */
    private void validateParam(QueryTableInfoListReqBO reqBO) {
        if (StringUtils.isEmpty(reqBO.getDatabaseCode())) {
            throw new ZTBusinessException("必传参数数据源编码编码【databaseCode】为空");
        }
    }
}
