/*
 * Lists the columns of one table in one data source, returning name, description, type, length and
 * nullable/primary-key flags. After validation, the configured is.rely.recource value chooses
 * where the metadata comes from. When it is "2", the table is read from the resource catalog Dubbo
 * service by numeric data source id. Otherwise the local data source configuration is loaded, its
 * password is decrypted, and a link service chosen by database type queries the database itself.
 * Both branches fill a TableBO list, and only the first table's columns become the response, with
 * flags normalised to "0" or "1".
 */
package com.quanovio.data.service.busi.impl.datastandard;

import com.alibaba.druid.filter.config.ConfigTools;
import com.quanovio.data.datagovernance.api.cleanrule.bo.QueryCloumnInfoListReqBO;
import com.quanovio.data.cleanrule.bo.QueryCloumnInfoListRspBO;
import com.quanovio.data.cleanrule.bo.SourceColumnInfoBO;
import com.quanovio.data.cleanrule.service.QueryCloumnInfoListService;
import com.quanovio.data.dao.DatabaseInfoDao;
import com.quanovio.data.database.bo.DatabaseInfoBO;
import com.quanovio.data.linkdb.bo.ColumnBO;
import com.quanovio.data.linkdb.bo.TableBO;
import com.quanovio.data.linkdb.service.SwapLinkHiveService;
import com.quanovio.data.linkdb.service.SwapLinkMysqlService;
import com.quanovio.data.linkdb.service.SwapLinkOracleService;
import com.quanovio.data.linkdb.service.SwapLinkSqlServerService;
import com.quanovio.data.po.DatabaseInfoPO;
import com.quanovio.plugin.base.bo.RspPage;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.yqsmartcity.data.resourcecatalog.outer.datasource.bo.RcDataSourceOutBO;
import com.yqsmartcity.data.resourcecatalog.outer.datasource.bo.RcDataTableOutBO;
import com.yqsmartcity.data.resourcecatalog.outer.datasource.bo.ResourceItemOutBO;
import com.yqsmartcity.data.resourcecatalog.outer.datasource.bo.SelectDataSourcePageOutReqBO;
import com.yqsmartcity.data.resourcecatalog.outer.datasource.service.SelectDataSourcePageOutInterface;
import com.yqsmartcity.data.resourcecatalog.outer.dbs.service.SelectDbsBySysIdOutInterface;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Reference;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;

/**
 * @description: 查询源字段信息列表接口
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QueryCloumnInfoListService.class)
public class QueryCloumnInfoListServiceImpl implements QueryCloumnInfoListService {

    private static final Logger log = LoggerFactory.getLogger(QueryCloumnInfoListServiceImpl.class);

    /**
     * Compared case-insensitively with "2" in queryCloumnInfoList to decide whether column
     * metadata comes from the resource catalog or from the local data source configuration.
     */
    @Value("${is.rely.recource}")
    private String isRelyRecource;

    /**
     * Oracle服务
     */
    @Reference(interfaceClass = SwapLinkOracleService.class, version = "1.0.0", group = "data-governance-service")
    private SwapLinkOracleService swapLinkOracleService;

    /**
     * MySQL服务
     */
    @Reference(interfaceClass = SwapLinkMysqlService.class, version = "1.0.0", group = "data-governance-service")
    private SwapLinkMysqlService swapLinkMysqlService;

    /**
     * SqlServer服务
     */
    @Reference(interfaceClass = SwapLinkSqlServerService.class, version = "1.0.0", group = "data-governance-service")
    private SwapLinkSqlServerService swapLinkSqlServerService;

    /**
     * Hive服务
     */
    @Reference(interfaceClass = SwapLinkHiveService.class, version = "1.0.0", group = "data-governance-service")
    private SwapLinkHiveService swapLinkHiveService;

    @Autowired
    private DatabaseInfoDao databaseInfoDao;

    /**
     * Remote resource catalog service, called only on the "2" branch to fetch a data source
     * together with its tables and items.
     */
    @Reference(group = "resourceCatalog", version = "2.0.0", interfaceClass = SelectDataSourcePageOutInterface.class)
    private SelectDataSourcePageOutInterface selectDataSourcePageOutInterface;

    @Override
    public QueryCloumnInfoListRspBO queryCloumnInfoList(QueryCloumnInfoListReqBO reqBO) throws ZTBusinessException {
        // Throws ZTBusinessException when databaseCode or tableName is empty, so later code can
        // call equals on tableName and parse databaseCode without null checks.
        validateParam(reqBO);
        QueryCloumnInfoListRspBO rspBO = new QueryCloumnInfoListRspBO();
        List<SourceColumnInfoBO> sourceColumnInfoBOList = new ArrayList<>();
        // Stays empty when no source matches, in which case the response carries an empty column
        // list rather than null.
        List<TableBO> tableBOList = new ArrayList<>();

        if ("2".equalsIgnoreCase(isRelyRecource)) {
            List<Long> dataSourceIds = new ArrayList<>();
            // On this branch databaseCode must be a numeric data source id; a non-numeric value
            // makes Long.parseLong throw NumberFormatException.
            dataSourceIds.add(Long.parseLong(reqBO.getDatabaseCode()));
            SelectDataSourcePageOutReqBO selectDataSourcePageOutReqBO = new SelectDataSourcePageOutReqBO();
            selectDataSourcePageOutReqBO.setDataSourceIds(dataSourceIds);
            RspPage<RcDataSourceOutBO> rcDataSourceOutBORspPage = selectDataSourcePageOutInterface.selectDataSourcePage(selectDataSourcePageOutReqBO);
            log.info(rcDataSourceOutBORspPage.getRows().toString());
            // Only the first returned data source is used; an empty page leaves rcDataSourceOutBO
            // null and the table list empty.
            RcDataSourceOutBO rcDataSourceOutBO = CollectionUtils.isEmpty(rcDataSourceOutBORspPage.getRows()) ? null : rcDataSourceOutBORspPage.getRows().get(0);
            if (null != rcDataSourceOutBO && !CollectionUtils.isEmpty(rcDataSourceOutBO.getRcDataTableOutBOS())){
                for (RcDataTableOutBO rcDataTableOutBO : rcDataSourceOutBO.getRcDataTableOutBOS()){
                    // Table names are matched case-sensitively against tableEnName; every matching
                    // table is added, though only the first one reaches the response.
                    if (!reqBO.getTableName().equals(rcDataTableOutBO.getTableEnName())) continue;
                    TableBO tableBO = new TableBO();
                    tableBO.setTableName(rcDataTableOutBO.getTableEnName());
                    tableBO.setTableComment(rcDataTableOutBO.getRemark());
                    List<ColumnBO> columnBOList = new ArrayList<>();
                    if (!CollectionUtils.isEmpty(rcDataTableOutBO.getResourceItemOutBOS())){
                        for (ResourceItemOutBO resourceItemOutBO : rcDataTableOutBO.getResourceItemOutBOS()){
                            ColumnBO columnBO = new ColumnBO();
                            columnBO.setColumnName(resourceItemOutBO.getItemEnName());
                            columnBO.setColumnComment(resourceItemOutBO.getRemark());
                            // Length stays unset when the catalog gives none, so the column length
                            // in the response is null for such items.
                            if (null != resourceItemOutBO.getItemDataLength()){
                                columnBO.setColumnLength(resourceItemOutBO.getItemDataLength().toString());
                            }
                            columnBO.setDataType(resourceItemOutBO.getItemDataType());
                            // Catalog flags Y/N, in any case, become "1"/"0" and anything else
                            // becomes an empty string; the normalisation further down then treats
                            // that empty string as not primary and as nullable.
                            if ("Y".equalsIgnoreCase(resourceItemOutBO.getIsPrimary())){
                                columnBO.setIsPrimary("1");
                            }else if ("N".equalsIgnoreCase(resourceItemOutBO.getIsPrimary())){
                                columnBO.setIsPrimary("0");
                            }else {
                                columnBO.setIsPrimary("");
                            }
                            if ("Y".equalsIgnoreCase(resourceItemOutBO.getIsNull())){
                                columnBO.setIsNull("1");
                            }else if ("N".equalsIgnoreCase(resourceItemOutBO.getIsNull())){
                                columnBO.setIsNull("0");
                            }else {
                                columnBO.setIsNull("");
                            }
                            columnBOList.add(columnBO);
                        }
                    }
                    tableBO.setColumnBOList(columnBOList);
                    tableBOList.add(tableBO);
                }
            }

        }else {
            DatabaseInfoPO qryDatabaseInfoPO = new DatabaseInfoPO();
            qryDatabaseInfoPO.setDatabaseCode(reqBO.getDatabaseCode());
            // Only a data source whose status and configState are both "1" is found; otherwise the
            // lookup yields null and a ZTBusinessException is raised.
            qryDatabaseInfoPO.setStatus("1");
            qryDatabaseInfoPO.setConfigState("1");
            DatabaseInfoPO databaseInfoPO = databaseInfoDao.getModelBy(qryDatabaseInfoPO);
            if (null == databaseInfoPO) {
                throw new ZTBusinessException("未查询到有效的数据源配置信息【databaseCode】");
            }

            try {
                // The stored password is decrypted with Druid's ConfigTools before connecting; if
                // decryption throws, the exception is only printed and the stored value is passed
                // on unchanged.
                databaseInfoPO.setUserPass(ConfigTools.decrypt(databaseInfoPO.getUserPass()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            DatabaseInfoBO databaseInfoBO = new DatabaseInfoBO();
            BeanUtils.copyProperties(databaseInfoPO, databaseInfoBO);
            // Passes the "col" query flag and the requested table name to the link service, along
            // with the connection data copied from the PO.
            databaseInfoBO.setQryTableFlag("col");
            databaseInfoBO.setSourceTable(reqBO.getTableName());
            // When no schema is configured, the server name is used as the schema.
            if (StringUtils.isEmpty(databaseInfoBO.getTableSchema())) {
                databaseInfoBO.setTableSchema(databaseInfoBO.getServerName());
            }

            // Type codes pick the link service: "OR" matches case-sensitively, while "MS", "SS"
            // and "HIVE" ignore case; any other type leaves tableBOList empty and yields an empty
            // result.
            if ("OR".equals(databaseInfoBO.getDatabaseType())) {
                tableBOList = swapLinkOracleService.linkOracle(databaseInfoBO);
            } else if ("MS".equalsIgnoreCase(databaseInfoBO.getDatabaseType())) {
                tableBOList = swapLinkMysqlService.linkMysql(databaseInfoBO);
            } else if ("SS".equalsIgnoreCase(databaseInfoBO.getDatabaseType())) {
                tableBOList = swapLinkSqlServerService.linkSqlServer(databaseInfoBO);
            } else if ("HIVE".equalsIgnoreCase(databaseInfoBO.getDatabaseType())) {
                tableBOList = swapLinkHiveService.linkHive(databaseInfoBO);
            }
        }

        // Only the first table's columns are converted; any further tables are ignored.
        if (!CollectionUtils.isEmpty(tableBOList) && !CollectionUtils.isEmpty(tableBOList.get(0).getColumnBOList())) {
            for (ColumnBO columnBO : tableBOList.get(0).getColumnBOList()) {
                SourceColumnInfoBO sourceColumnInfoBO = new SourceColumnInfoBO();
                sourceColumnInfoBO.setColumnName(columnBO.getColumnName());
                sourceColumnInfoBO.setColumnDesc(columnBO.getColumnComment());
                sourceColumnInfoBO.setColumnType(columnBO.getDataType());
                sourceColumnInfoBO.setColumnLength(columnBO.getColumnLength());
                // Nullable defaults to "1" and only an explicit "0" marks a column not null. For
                // example, catalog isNull "N" becomes "0" here, while a missing flag ("" or null)
                // becomes "1".
                if ("0".equals(columnBO.getIsNull())) {
                    sourceColumnInfoBO.setIsNull("0");
                } else {
                    sourceColumnInfoBO.setIsNull("1");
                }
                // Primary key defaults to "0"; only an explicit "1" marks the column as a key.
                if ("1".equals(columnBO.getIsPrimary())) {
                    sourceColumnInfoBO.setIsPrimary("1");
                } else {
                    sourceColumnInfoBO.setIsPrimary("0");
                }

                sourceColumnInfoBOList.add(sourceColumnInfoBO);
            }
        }

        rspBO.setSourceColumnInfoBOList(sourceColumnInfoBOList);
        return rspBO;

    }

    /**
     * StringUtils.isEmpty rejects both null and "", but a blank value such as " " passes.
     */
    private void validateParam(QueryCloumnInfoListReqBO reqBO) {
        if (StringUtils.isEmpty(reqBO.getDatabaseCode())) {
            throw new ZTBusinessException("必传参数数据源编码编码【databaseCode】为空");
        }
        if (StringUtils.isEmpty(reqBO.getTableName())) {
            throw new ZTBusinessException("必传参数表名【tableName】为空");
        }
    }
}
