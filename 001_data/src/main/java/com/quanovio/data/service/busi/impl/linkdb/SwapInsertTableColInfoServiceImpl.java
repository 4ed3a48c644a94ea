/*
 * Synchronizes column metadata for configured tables from their source databases into the local
 * column-info table, and refreshes each table's stored comment. For each requested table it
 * resolves the active table config, then the active database config, fetches the columns remotely
 * with the "col" flag, replaces the stored column rows and updates the table comment. A
 * source-to-target type map is loaded from system parameters at the start of every call into a
 * field that createColumnTable reads, so createColumnTable depends on insertTableColInfo having
 * run first. The whole sync is one transaction, so any failure rolls back all tables written
 * earlier in the same call.
 */
package com.quanovio.data.service.busi.impl.linkdb;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.base.bo.SwapQrySysParaListReqBO;
import com.quanovio.data.base.bo.SwapQrySysParaListRspBO;
import com.quanovio.data.base.bo.SysParaBO;
import com.quanovio.data.base.service.SwapQrySysParaListBusiService;
import com.quanovio.data.dao.DatabaseInfoDao;
import com.quanovio.data.dao.TableColInfoDao;
import com.quanovio.data.dao.TableInfoDao;
import com.quanovio.data.database.bo.DatabaseInfoBO;
import com.quanovio.data.linkdb.bo.ColumnBO;
import com.quanovio.data.linkdb.bo.SwapLinkdbReqBO;
import com.quanovio.data.linkdb.bo.TableBO;
import com.quanovio.data.linkdb.bo.TableInfoListBO;
import com.quanovio.data.linkdb.service.SwapInsertTableColInfoService;
import com.quanovio.data.linkdb.service.SwapLinkGetDatabaseService;
import com.quanovio.data.linkdb.service.SwapLinkMysqlService;
import com.quanovio.data.linkdb.service.SwapLinkOracleService;
import com.quanovio.data.linkdb.service.SwapLinkSqlServerService;
import com.quanovio.data.po.DatabaseInfoPO;
import com.quanovio.data.po.TableColInfoPO;
import com.quanovio.data.po.TableInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.dubbo.config.annotation.Reference;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service(interfaceClass = SwapInsertTableColInfoService.class, group = "data-governance-service", version = "1.0.0")
public class SwapInsertTableColInfoServiceImpl implements SwapInsertTableColInfoService {

    private static final Logger log =  LoggerFactory.getLogger(SwapInsertTableColInfoServiceImpl.class);

    private static final Logger logger = LoggerFactory.getLogger(SwapInsertTableColInfoServiceImpl.class);

    @Reference(interfaceClass = SwapLinkOracleService.class, group = "data-governance-service", version = "1.0.0")
    private SwapLinkOracleService swapLinkOracleService;

    @Reference(interfaceClass = SwapLinkMysqlService.class, group = "data-governance-service", version = "1.0.0")
    private SwapLinkMysqlService swapLinkMysqlService;

    @Reference(interfaceClass = SwapLinkSqlServerService.class, group = "data-governance-service", version = "1.0.0")
    private SwapLinkSqlServerService swapLinkSqlServerService;

    @Reference(interfaceClass = SwapLinkGetDatabaseService.class, group = "data-governance-service", version = "1.0.0")
    private SwapLinkGetDatabaseService swapLinkGetDatabaseService;
    
    @Reference(interfaceClass = SwapQrySysParaListBusiService.class, group = "data-governance-service", version = "1.0.0")
    private SwapQrySysParaListBusiService swapQrySysParaListBusiService;

    @Autowired
    private TableColInfoDao tableColInfoDao;
    @Autowired
    private DatabaseInfoDao databaseInfoDao;
    @Autowired
    private TableInfoDao tableInfoDao;

    /**
     * Maps a source data type (paraCode) to a target type (paraName); null until
     * insertTableColInfo has run, and replaced on every call.
     */
    Map<String, String> odpsType = null;  

    @Override//同步表字段信息
    @Transactional(rollbackFor = Exception.class)
    public TableInfoListBO insertTableColInfo(SwapLinkdbReqBO reqBO) throws ZTBusinessException {
        logger.info(reqBO.toString());
        TableInfoListBO tableInfoListBO = new TableInfoListBO();
        List<TableBO> tableBOList = new ArrayList<>();

        //获取数据类型字典

        SwapQrySysParaListReqBO swapQrySysParaListReqBO = new SwapQrySysParaListReqBO();
        swapQrySysParaListReqBO.setParaType("TO_ODPS_TYPE");
        // Loaded before the try block, so a failure here reaches the caller unwrapped.
        SwapQrySysParaListRspBO qrySysParaList = swapQrySysParaListBusiService.qrySysParaList(swapQrySysParaListReqBO);
        // Collectors.toMap throws IllegalStateException on a duplicate paraCode and
        // NullPointerException on a null paraName.
        odpsType = qrySysParaList.getSysParaBOList().stream().collect(Collectors.toMap(SysParaBO::getParaCode, SysParaBO::getParaName));

        // An exception caught here ends the loop at the failing table and is rethrown to the
        // caller, so the transaction rolls back the rows written for earlier tables.
        try {
            //查询数据库配置表-----
            for(String tableName :reqBO.getDatabaseTable()){
                TableInfoPO tableInfoPO = new TableInfoPO();
                tableInfoPO.setDatabaseTable(tableName);
                tableInfoPO.setStatus("1");
                // The table config must be active; a missing one aborts the whole call, not just
                // this table.
                TableInfoPO queryTableInfoPO = tableInfoDao.getModelBy(tableInfoPO);
                if (null == queryTableInfoPO) {
                    throw new ZTBusinessException("未查询到归集库的表配置！");
                }
                //查询数据库配置---------- 

                DatabaseInfoPO databaseInfoPO = new DatabaseInfoPO();
                // The database is chosen by the code held in the table config, not by anything in
                // the request.
                databaseInfoPO.setDatabaseCode(queryTableInfoPO.getDatabaseCode());
                databaseInfoPO.setStatus("1");
                DatabaseInfoPO queryDatabaseInfoPO = databaseInfoDao.getModelBy(databaseInfoPO);
                if (null == queryDatabaseInfoPO) {
                    throw new ZTBusinessException("未查询到数据库配置！");
                }
                //查询字段--------

                DatabaseInfoBO queryDatabaseInfoBO = new DatabaseInfoBO();
                BeanUtils.copyProperties(queryDatabaseInfoPO, queryDatabaseInfoBO);
                // Source and local table names tell the remote lookup which table's columns to
                // read; "col" asks for columns instead of table names.
                queryDatabaseInfoBO.setSourceTable(queryTableInfoPO.getSourceTable());
                queryDatabaseInfoBO.setDatabaseTable(queryTableInfoPO.getDatabaseTable());
                queryDatabaseInfoBO.setQryTableFlag("col");
                try {
                    // Every lookup failure is replaced by one connection message and the original
                    // cause is dropped.
                    tableBOList = swapLinkGetDatabaseService.getDatabase(queryDatabaseInfoBO);
                } catch (ZTBusinessException e1) {
                    throw new ZTBusinessException("数据源连接失败，请检查该数据源的配置");
                }catch (Exception e2) {
                    throw new ZTBusinessException("数据源连接失败，请检查该数据源的配置");
                }
                // Renames each result to the configured local table name, since both writes below
                // key on that name.
                tableBOList.forEach(tableBO -> tableBO.setTableName(queryDatabaseInfoBO.getDatabaseTable()));
                //入库--------

                try {
                    // Columns are written before comments. A failure in either is printed and
                    // rethrown, which stops the loop.
                    createColumnTable(tableBOList);
                    // Runs after the column rows are replaced; both writes join this method's
                    // transaction.
                    updateTableColumn(tableBOList); 
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Business exceptions keep their own message; anything else is wrapped with its
            // message.
            if (e instanceof ZTBusinessException) {
                throw (ZTBusinessException) e;
            }
            throw new ZTBusinessException(e.getMessage());
        }
        // tableBOList is reassigned per table, so only the last table's lookup result is returned;
        // an empty request returns an empty list.
        tableInfoListBO.setTableName(tableBOList);
        return tableInfoListBO;
    }

        //存入数据库（列表）
        public void createColumnTable(List<TableBO> tableBOList) throws Exception{
            // Writes all rows for one table in a single batch: existing rows are deleted, then the
            // fetched columns plus a trailing sync_time column are inserted.
            logger.info("getCreateTableString====start======"+"tableName=");
            StringBuffer createTableSql = new StringBuffer();
            for(TableBO odpsTable :tableBOList){
                TableColInfoPO tableColInfoPO = new TableColInfoPO();
                tableColInfoPO.setTableName(odpsTable.getTableName());
                List<TableColInfoPO> tableColInfoPOQuery = tableColInfoDao.getList(tableColInfoPO); 
                // "a" marks a first load; "m" marks rows that replaced earlier ones for the same
                // table.
                String operStatus = "a";
                if(!CollectionUtils.isEmpty(tableColInfoPOQuery)&&tableColInfoPOQuery.size()>0){
                //更新数据库配置表-----
                    operStatus = "m";
                    List<Long> unidList = tableColInfoPOQuery.stream().map(TableColInfoPO::getUnid).collect(Collectors.toList());
                    // Old rows are deleted by unid rather than merged, so columns removed at the
                    // source disappear locally.
                    tableColInfoDao.deleteByIds(unidList.toArray(new Long[unidList.size()]));
        
                }   
            // 新增字段-------
                List<TableColInfoPO> listTableColInfoPO = new ArrayList<>();
                for (ColumnBO colList : odpsTable.getColumnBOList()) {
                    TableColInfoPO insertTableColInfoPO = new TableColInfoPO();
                    insertTableColInfoPO.setTableName(odpsTable.getTableName());
                    insertTableColInfoPO.setColumnName(colList.getColumnName());
                    //默认空，判断是否有返回类型，如果没有返回column_Type
                    String getDataType = null;
                    // Falls back to the raw column type when the data type is unmapped or maps to
                    // an empty string; e.g. with varchar2→string, varchar2 stores string, while an
                    // unmapped xml stores its columnType.
                    if (null != odpsType.get(colList.getDataType())) {
                        getDataType = odpsType.get(colList.getDataType());
                    }
                    if(StringUtils.isEmpty(getDataType)){
                        getDataType = colList.getColumnType();
                    }
                    insertTableColInfoPO.setDataType(getDataType);
                    insertTableColInfoPO.setColumnComment(colList.getColumnComment());
                    // A null or non-numeric ordinal position throws NumberFormatException, which
                    // aborts and rolls back the sync.
                    insertTableColInfoPO.setSortId(Integer.parseInt(colList.getOrdinalPosition()));
                    insertTableColInfoPO.setOperStatus(operStatus);
    
                    insertTableColInfoPO.setUpdateTime(new Date());
                    listTableColInfoPO.add(insertTableColInfoPO);
                }

                // Every table gets an extra sync_time column placed after the fetched ones.
                TableColInfoPO insertTableColInfoPO = new TableColInfoPO();  
                insertTableColInfoPO.setTableName(odpsTable.getTableName());
                insertTableColInfoPO.setColumnName("sync_time");
                insertTableColInfoPO.setDataType("datetime");
                insertTableColInfoPO.setColumnComment("同步时间");
                // With 5 fetched columns the sync_time row gets sortId 6.
                insertTableColInfoPO.setSortId(odpsTable.getColumnBOList().size() + 1);
                insertTableColInfoPO.setOperStatus(operStatus);

                insertTableColInfoPO.setUpdateTime(new Date());
                listTableColInfoPO.add(insertTableColInfoPO);

                // One insert batch per table.
                tableColInfoDao.insertBatch(listTableColInfoPO);
                logger.info("createColumnTable====end======");
            }
        }


        /**
         * Copies each table's comment into databaseTableName, the field the ODPS DDL builder later
         * reads as the table comment.
         */
        public void updateTableColumn(List<TableBO> tableBOList) throws Exception {
            logger.info("getUpdateTableColumn====start======"+"tableName=");
            List<TableInfoPO> tableInfoPOList  = new ArrayList<>();
            for(TableBO odpsTable :tableBOList){
                    //更新注释
                    TableInfoPO tableInfoPO = new TableInfoPO();
                    tableInfoPO.setDatabaseTable(odpsTable.getTableName());
                    tableInfoPO.setDatabaseTableName(odpsTable.getTableComment());
                    tableInfoPOList.add(tableInfoPO);
            }
            // All tables in the list are updated in one batch, matched by databaseTable.
            tableInfoDao.updateBatchDatabaseTableName(tableInfoPOList);
            logger.info("getUpdateTableColumn====end======");
        }

 
}
