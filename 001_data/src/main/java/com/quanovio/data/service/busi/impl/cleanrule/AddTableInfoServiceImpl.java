/*
 * Registers tables of one data source for clean-rule configuration, storing a table row, a
 * clean-state row and column rows for each requested table name in one transaction. addTableInfo
 * first checks every name against existing rows and against repeats in the request, and only then
 * starts writing. For each name it fetches table metadata and columns either from the resource
 * catalog service (when is.rely.recource is "2") or from the stored database record through the
 * link service chosen by database type. A single generated table code ties the three kinds of rows
 * together. Unless the request flag is "0", it finally writes an operation log through log, and a
 * failure there throws.
 */
package com.quanovio.data.service.busi.impl.cleanrule;

import com.alibaba.druid.filter.config.ConfigTools;
import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.cleanrule.bo.AddTableInfoReqBO;
import com.quanovio.data.datagovernance.api.cleanrule.service.AddTableInfoService;
import com.quanovio.data.dao.CleanStateInfoMapper;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.dao.ColumnInfoDao;
import com.quanovio.data.dao.DatabaseInfoDao;
import com.quanovio.data.database.bo.DatabaseInfoBO;
import com.quanovio.data.linkdb.bo.ColumnBO;
import com.quanovio.data.linkdb.bo.TableBO;
import com.quanovio.data.linkdb.service.SwapLinkHiveService;
import com.quanovio.data.linkdb.service.SwapLinkMysqlService;
import com.quanovio.data.linkdb.service.SwapLinkOracleService;
import com.quanovio.data.linkdb.service.SwapLinkSqlServerService;
import com.quanovio.data.po.CleanStateInfoPO;
import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.data.po.ColumnInfoPO;
import com.quanovio.data.po.DatabaseInfoPO;
import com.quanovio.data.utils.CodeUtil;
import com.quanovio.plugin.base.bo.RspPage;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.yqsmartcity.data.resourcecatalog.outer.datasource.bo.RcDataSourceOutBO;
import com.yqsmartcity.data.resourcecatalog.outer.datasource.bo.RcDataTableOutBO;
import com.yqsmartcity.data.resourcecatalog.outer.datasource.bo.ResourceItemOutBO;
import com.yqsmartcity.data.resourcecatalog.outer.datasource.bo.SelectDataSourcePageOutReqBO;
import com.yqsmartcity.data.resourcecatalog.outer.datasource.service.SelectDataSourcePageOutInterface;
import com.yqsmartcity.data.resourcecatalog.outer.dbs.service.SelectDbsBySysIdOutInterface;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.dubbo.config.annotation.Reference;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Exposed as a Dubbo service; the link services and the catalog service below are remote Dubbo
 * references, while the DAOs and mappers are local Spring beans.
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = AddTableInfoService.class)
public class AddTableInfoServiceImpl implements AddTableInfoService {

    private static final Logger log = LoggerFactory.getLogger(AddTableInfoServiceImpl.class);
    /**
     * Selects the metadata source: the exact value "2" (case ignored) reads tables and columns
     * from the resource catalog, and any other value reads them from the local database record
     * plus a live link service. The value is also stored on each table row as its database source.
     */
    @Value("${is.rely.recource}")
    private String isRelyRecource;

    /**
     * The four link services are picked by database type code "OR", "MS", "SS" or "HIVE". Each is
     * called twice per table, first with the query flag "table" and then with "col".
     */
    @Reference(interfaceClass = SwapLinkOracleService.class, version = "1.0.0", group = "data-governance-service")
    private SwapLinkOracleService swapLinkOracleService;

    @Reference(interfaceClass = SwapLinkMysqlService.class, version = "1.0.0", group = "data-governance-service")
    private SwapLinkMysqlService swapLinkMysqlService;

    @Reference(interfaceClass = SwapLinkSqlServerService.class, version = "1.0.0", group = "data-governance-service")
    private SwapLinkSqlServerService swapLinkSqlServerService;

    @Reference(interfaceClass = SwapLinkHiveService.class, version = "1.0.0", group = "data-governance-service")
    private SwapLinkHiveService swapLinkHiveService;

    @Autowired
    private DatabaseInfoDao databaseInfoDao;

    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;

    @Autowired
    private ColumnInfoDao columnInfoDao;

    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;

    @Autowired
    private CleanStateInfoMapper cleanStateInfoMapper;

    /**
     * Used only in catalog mode, to fetch a data source by id together with its tables and their
     * items.
     */
    @Reference(group = "resourceCatalog", version = "2.0.0", interfaceClass = SelectDataSourcePageOutInterface.class)
    private SelectDataSourcePageOutInterface selectDataSourcePageOutInterface;

    /**
     * Rollback applies to any exception, so a failure on the third table also undoes the rows
     * already written for the first two. The same holds for a failed operation log at the end.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void addTableInfo(AddTableInfoReqBO reqBO) throws ZTBusinessException {
        //判断数据库是否增加一张表多次
        for (String tableName : reqBO.getTableNameList()) {
            // The probe carries the database code, the name and status "1", so the count covers
            // rows of this database in that status.
            CleanTableInfoPO cleanTableInfoPO = new CleanTableInfoPO();
            cleanTableInfoPO.setDatabaseCode(reqBO.getDatabaseCode());
            cleanTableInfoPO.setTableName(tableName);
            cleanTableInfoPO.setTableStatus("1");

            int result = 0;
            try {
                // Any DAO failure is logged and turned into a business exception, which stops the
                // call before anything is inserted.
                result = cleanTableInfoDao.getCheckBy(cleanTableInfoPO);
            } catch (Exception e) {
                log.error("AddTableInfoService========>查询表信息失败", e);
                throw new ZTBusinessException("查询表信息失败");
            }
            // A name repeated inside the same request list is rejected separately, because no row
            // for it is inserted until the next loop.
            if (result > 0) {
                throw new ZTBusinessException("表" + tableName + "已存在，同一张表只能添加一次");
            }
            // For ["a","b","a"], indexOf("a") is 0 and lastIndexOf is 2, so the first pass over
            // "a" throws. Matching uses equals, so "A" and "a" are not treated as repeats here.
            if (reqBO.getTableNameList().indexOf(tableName) != reqBO.getTableNameList().lastIndexOf(tableName)) {
                throw new ZTBusinessException("表" + tableName + "重复，同一张表只能添加一次");
            }
        }

        // Shared across loop iterations. In local mode it is refilled for each table and then
        // reused for that table's column query, so the table lookup must run before the column
        // lookup.
        DatabaseInfoBO databaseInfoBO = new DatabaseInfoBO();
        List<TableBO> tableBOList = new ArrayList<>();
        List<TableBO> tableBOList1 = new ArrayList<>();

        // Department and database fields are overwritten on every pass and always describe the
        // table being processed in that pass.
        String deptNo = "";
        String deptname = "";
        String databaseName = "";
        String databaseCode = "";
        for (String tableName : reqBO.getTableNameList()) {
            if ("2".equalsIgnoreCase(isRelyRecource)) {
                List<Long> dataSourceIds = new ArrayList<>();
                // In catalog mode the database code is parsed as a numeric data source id, so a
                // non-numeric code makes the call fail and roll back.
                dataSourceIds.add(Long.parseLong(reqBO.getDatabaseCode()));
                SelectDataSourcePageOutReqBO selectDataSourcePageOutReqBO = new SelectDataSourcePageOutReqBO();
                selectDataSourcePageOutReqBO.setDataSourceIds(dataSourceIds);
                RspPage<RcDataSourceOutBO> rcDataSourceOutBORspPage = selectDataSourcePageOutInterface.selectDataSourcePage(selectDataSourcePageOutReqBO);
                // Only the first data source of the returned page is used.
                RcDataSourceOutBO rcDataSourceOutBO = rcDataSourceOutBORspPage.getRows().get(0);
                // Reset on each pass so tables matched for an earlier name do not carry over.
                tableBOList = new ArrayList<>();
                if (!CollectionUtils.isEmpty(rcDataSourceOutBO.getRcDataTableOutBOS())) {
                    for (RcDataTableOutBO rcDataTableOutBO : rcDataSourceOutBO.getRcDataTableOutBOS()) {
                        // Catalog tables are matched to the requested name ignoring case, so the
                        // stored name takes the catalog's spelling.
                        if (tableName.equalsIgnoreCase(rcDataTableOutBO.getTableEnName())) {
                            TableBO tableBO = new TableBO();
                            tableBO.setTableName(rcDataTableOutBO.getTableEnName());
                            tableBO.setTableComment(rcDataTableOutBO.getRemark());
                            tableBO.setPartitionColumn(rcDataTableOutBO.getPartitionField());//分区字段
                            tableBOList.add(tableBO);

                        }

                    }
                }
                deptNo = rcDataSourceOutBO.getOrgCode();
                deptname = rcDataSourceOutBO.getOrgName();
                // In catalog mode the stored database code is the catalog's data source id, not
                // the request's string as given.
                databaseCode = rcDataSourceOutBO.getDataSourceId().toString();
                databaseName = rcDataSourceOutBO.getDataSourceName();

            } else {
                DatabaseInfoPO qryDatabaseInfoPO = new DatabaseInfoPO();
                qryDatabaseInfoPO.setDatabaseCode(reqBO.getDatabaseCode());
                qryDatabaseInfoPO.setStatus("1");
                // Only a database record with status "1" and config state "1" is accepted;
                // otherwise the call throws and rolls back.
                qryDatabaseInfoPO.setConfigState("1");
                //查询数据库信息
                DatabaseInfoPO databaseInfoPO = databaseInfoDao.getModelBy(qryDatabaseInfoPO);
                if (null == databaseInfoPO) {
                    throw new ZTBusinessException("数据库信息不存在");
                }
                deptNo = databaseInfoPO.getDeptCode();
                deptname = databaseInfoPO.getDeptName();
                databaseCode = databaseInfoPO.getDatabaseCode();
                databaseName = databaseInfoPO.getDatabaseName();
                try {
                    //用户密码解密
                    databaseInfoPO.setUserPass(ConfigTools.decrypt(databaseInfoPO.getUserPass()));
                } catch (Exception e) {
                    // If decryption throws, the stack trace is printed and the stored password
                    // value is passed on unchanged.
                    e.printStackTrace();
                }
                // Copies same-named properties, including the decrypted password, into the BO
                // handed to the link services.
                BeanUtils.copyProperties(databaseInfoPO, databaseInfoBO);
                //添加表信息

                databaseInfoBO.setQryTableFlag("table");
                // Narrows the link service's query to this one table.
                databaseInfoBO.setSourceTable(tableName);

                // An empty schema falls back to the server name before the query.
                if (StringUtils.isEmpty(databaseInfoBO.getTableSchema())) {
                    databaseInfoBO.setTableSchema(databaseInfoBO.getServerName());
                }
                databaseInfoBO.setPartitionColumn("1");//设置分区字段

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


            // Generated once per table and written to the table row, the clean-state row and every
            // column row, which is what links them.
            Long tableCode = CodeUtil.generateTableCode();

            CleanTableInfoPO cleanTableInfoPO = new CleanTableInfoPO();
            cleanTableInfoPO.setTableCode(tableCode);
            // The table row takes name, comment and partition column from the first lookup result,
            // so the lookup must have returned at least one table. Name and parent name get the
            // same value.
            cleanTableInfoPO.setTableName(tableBOList.get(0).getTableName());
            cleanTableInfoPO.setTableDesc(tableBOList.get(0).getTableComment());
            cleanTableInfoPO.setDeptCode(deptNo);
            cleanTableInfoPO.setDeptName(deptname);
            cleanTableInfoPO.setDatabaseName(databaseName);
            cleanTableInfoPO.setDatabaseCode(databaseCode);
            cleanTableInfoPO.setPartitionColumn(tableBOList.get(0).getPartitionColumn());
            cleanTableInfoPO.setParentTableName(tableBOList.get(0).getTableName());
            cleanTableInfoPO.setTableStatus("1");
            cleanTableInfoPO.setSwapMode("all");
            cleanTableInfoPO.setUpdateTime(new Date());
            if (null != reqBO.getUserId()) {
                cleanTableInfoPO.setOperId(String.valueOf(reqBO.getUserId()));
            }
            cleanTableInfoPO.setOperName(reqBO.getName());
            // Records which metadata source ("2" for catalog, else local) supplied this row.
            cleanTableInfoPO.setDatabaseSource(isRelyRecource);

            try {
                // Insert failures are wrapped like the earlier check; the transaction then undoes
                // earlier inserts of this call.
                cleanTableInfoDao.insert(cleanTableInfoPO);
            } catch (Exception e) {
                log.error("AddTableInfoService========>新增表信息失败", e);
                throw new ZTBusinessException("新增表信息失败");
            }

            //增加清洗状态流水表
            Long cleanCode = CodeUtil.generateCleanCode();//清洗编码
            // One clean-state row per new table, with its own generated clean code and status "1".
            CleanStateInfoPO cleanStateInfoPO = new CleanStateInfoPO();
            cleanStateInfoPO.setCleanCode(cleanCode);
            cleanStateInfoPO.setTableCode(tableCode);
            cleanStateInfoPO.setTableStatus("1");
            cleanStateInfoPO.setUpdateTime(new Date());
            if (null != reqBO.getUserId()) {
                cleanStateInfoPO.setOperId(String.valueOf(reqBO.getUserId()));
            }
            cleanStateInfoPO.setOperName(reqBO.getName());

            cleanStateInfoMapper.insertSelective(cleanStateInfoPO);

            //新增字段信息

            if ("2".equalsIgnoreCase(isRelyRecource)) {
                // The catalog is queried again here rather than reusing the response from the
                // table lookup, this time to read each table's items as columns.
                List<Long> dataSourceIds = new ArrayList<>();
                dataSourceIds.add(Long.parseLong(reqBO.getDatabaseCode()));
                SelectDataSourcePageOutReqBO selectDataSourcePageOutReqBO = new SelectDataSourcePageOutReqBO();
                selectDataSourcePageOutReqBO.setDataSourceIds(dataSourceIds);
                RspPage<RcDataSourceOutBO> rcDataSourceOutBORspPage = selectDataSourcePageOutInterface.selectDataSourcePage(selectDataSourcePageOutReqBO);
                log.info(rcDataSourceOutBORspPage.getRows().toString());

                RcDataSourceOutBO rcDataSourceOutBO = rcDataSourceOutBORspPage.getRows().get(0);
                // Reset per pass; only tables whose English name matches the requested name
                // ignoring case are added.
                tableBOList1 = new ArrayList<>();
                if (!CollectionUtils.isEmpty(rcDataSourceOutBO.getRcDataTableOutBOS())) {
                    for (RcDataTableOutBO rcDataTableOutBO : rcDataSourceOutBO.getRcDataTableOutBOS()) {
                        if (tableName.equalsIgnoreCase(rcDataTableOutBO.getTableEnName())) {
                            TableBO tableBO = new TableBO();
                            List<ColumnBO> columnBOList = new ArrayList<>();

                            if (!CollectionUtils.isEmpty(rcDataTableOutBO.getResourceItemOutBOS())) {
                                for (ResourceItemOutBO resourceItemOutBO : rcDataTableOutBO.getResourceItemOutBOS()) {
                                    ColumnBO columnBO = new ColumnBO();

                                    columnBO.setColumnName(resourceItemOutBO.getItemEnName());
                                    columnBO.setColumnComment(resourceItemOutBO.getRemark());
                                    // Length is optional; a catalog length of 32 becomes the
                                    // string "32", and a null length leaves the column length
                                    // unset.
                                    if (null != resourceItemOutBO.getItemDataLength()) {
                                        columnBO.setColumnLength(resourceItemOutBO.getItemDataLength().toString());
                                    }

                                    columnBO.setDataType(resourceItemOutBO.getItemDataType());


                                    // Primary-key flags map "Y"/"y" to "1" and "N"/"n" to "0". Any
                                    // other value, including null, becomes an empty string because
                                    // "Y".equalsIgnoreCase(null) is false.
                                    if ("Y".equalsIgnoreCase(resourceItemOutBO.getIsPrimary())) {
                                        columnBO.setIsPrimary("1");
                                    } else if ("N".equalsIgnoreCase(resourceItemOutBO.getIsPrimary())) {
                                        columnBO.setIsPrimary("0");
                                    } else {
                                        columnBO.setIsPrimary("");
                                    }

                                    // Nullability uses the same mapping: "Y" gives "1", "N" gives
                                    // "0", and anything else gives "".
                                    if ("Y".equalsIgnoreCase(resourceItemOutBO.getIsNull())) {
                                        columnBO.setIsNull("1");
                                    } else if ("N".equalsIgnoreCase(resourceItemOutBO.getIsNull())) {
                                        columnBO.setIsNull("0");
                                    } else {
                                        columnBO.setIsNull("");
                                    }
                                    columnBOList.add(columnBO);

                                }
                            }
                            // A matched table with no items still yields a table entry with an
                            // empty column list, so no column rows are built for it.
                            tableBO.setColumnBOList(columnBOList);
                            tableBOList1.add(tableBO);

                        }

                    }
                }


            } else {
                // Reuses the BO filled for the table query, with the same source table, schema and
                // credentials, and only switches the query to columns.
                databaseInfoBO.setQryTableFlag("col");
                if ("OR".equals(databaseInfoBO.getDatabaseType())) {
                    tableBOList1 = swapLinkOracleService.linkOracle(databaseInfoBO);

                } else if ("MS".equalsIgnoreCase(databaseInfoBO.getDatabaseType())) {
                    tableBOList1 = swapLinkMysqlService.linkMysql(databaseInfoBO);

                } else if ("SS".equalsIgnoreCase(databaseInfoBO.getDatabaseType())) {
                    tableBOList1 = swapLinkSqlServerService.linkSqlServer(databaseInfoBO);
                } else if ("HIVE".equalsIgnoreCase(databaseInfoBO.getDatabaseType())) {
                    tableBOList1 = swapLinkHiveService.linkHive(databaseInfoBO);
                }
            }

            List<ColumnInfoPO> list = new ArrayList<>();
            // When the column lookup returns nothing, no batch insert runs and the table is stored
            // without columns.
            if (!CollectionUtils.isEmpty(tableBOList1)) {
                // Only the first returned table's columns are stored.
                for (ColumnBO columnBO : tableBOList1.get(0).getColumnBOList()) {
                    ColumnInfoPO columnInfoPO = new ColumnInfoPO();
                    // Each column gets its own generated code but shares the table code, with
                    // column flag "1".
                    columnInfoPO.setColumnCode(CodeUtil.generateColumnCode());
                    columnInfoPO.setTableCode(tableCode);
                    columnInfoPO.setColumnName(columnBO.getColumnName());
                    columnInfoPO.setColumnDesc(columnBO.getColumnComment());
                    columnInfoPO.setColumnType(columnBO.getDataType());
                    columnInfoPO.setColumnLength(columnBO.getColumnLength());
                    columnInfoPO.setIsPrimary(columnBO.getIsPrimary());
                    columnInfoPO.setIsNull(columnBO.getIsNull());
                    columnInfoPO.setColumnFlag("1");
                    columnInfoPO.setUpdateTime(new Date());
                    if (null != reqBO.getUserId()) {
                        columnInfoPO.setOperId(String.valueOf(reqBO.getUserId()));
                    }
                    columnInfoPO.setOperName(reqBO.getName());
                    list.add(columnInfoPO);
                }
                try {
                    // All columns of one table go in a single batch; a failure is wrapped and
                    // rolls back the whole call.
                    columnInfoDao.insertBatch(list);
                } catch (Exception e) {
                    log.error("AddTableInfoService========>批量新增字段信息失败", e);
                    throw new ZTBusinessException("批量新增字段信息失败");
                }
            }

        }

        //存操作日志
        if(!"0".equals(reqBO.getFlag())){
            // The log is skipped only when the flag equals "0" exactly; a null flag still logs.
            SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
            // Copies same-named fields of the request, such as user data, into the log request
            // before the fields below are set.
            BeanUtils.copyProperties(reqBO,swapInsertOperLogReqBO);
            swapInsertOperLogReqBO.setOperType("A");
            // The content is a prefix followed by the list's toString, e.g. [t1, t2].
            swapInsertOperLogReqBO.setOperContent("新增表:"+reqBO.getTableNameList());
            swapInsertOperLogReqBO.setOperMode("清洗规则配置");
            log(swapInsertOperLogReqBO);
        }

    }

    /**
     * Treats any response code other than "0" as failure and throws an unchecked business
     * exception. Inside addTableInfo this triggers the rollback of all rows written in the call.
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO){
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        if(!"0".equals(swapInsertOperLogRspBO.getCode())){
            throw new ZTBusinessException("操作日志记录失败!");
        }
    }
}
