/*
 * Keeps the stored column list of one source table in step with the live source and returns the
 * table with its columns. qryTableInfo validates the request and looks up the active table record
 * by database code and name. When no record exists, it asks AddTableInfoService to register the
 * table. Otherwise it compares saved column names with those reported by
 * QueryCloumnInfoListService, inserts the new ones and deletes the ones that have gone. It then
 * reads the columns again by table code, so the response reflects the writes made in the same
 * transaction.
 */
package com.quanovio.data.service.busi.impl.datatransfer;

import com.quanovio.data.cleanrule.bo.AddTableInfoReqBO;
import com.quanovio.data.datagovernance.api.cleanrule.bo.QueryCloumnInfoListReqBO;
import com.quanovio.data.cleanrule.bo.QueryCloumnInfoListRspBO;
import com.quanovio.data.cleanrule.bo.SourceColumnInfoBO;
import com.quanovio.data.datagovernance.api.cleanrule.service.AddTableInfoService;
import com.quanovio.data.cleanrule.service.QueryCloumnInfoListService;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.dao.ColumnInfoDao;
import com.quanovio.data.dao.DatabaseInfoDao;
import com.quanovio.data.datagovernance.api.datatransfer.QryTableInfoService;
import com.quanovio.data.datatransfer.bo.ColumnBO;
import com.quanovio.data.datatransfer.bo.QryTableInfoReqBO;
import com.quanovio.data.datatransfer.bo.QryTableInfoRspBO;
import com.quanovio.data.linkdb.service.SwapLinkMysqlService;
import com.quanovio.data.linkdb.service.SwapLinkOracleService;
import com.quanovio.data.linkdb.service.SwapLinkSqlServerService;
import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.data.po.ColumnInfoPO;
import com.quanovio.data.utils.CodeUtil;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.dubbo.config.annotation.Reference;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionSynchronization;
import org.springframework.transaction.support.TransactionSynchronizationManager;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QryTableInfoService.class)
public class QryTableInfoServiceImpl implements QryTableInfoService {
    private static final Logger log = LoggerFactory.getLogger(QryTableInfoServiceImpl.class);
    @Reference(interfaceClass = SwapLinkOracleService.class, version = "1.0.0", group = "data-governance-service")
    private SwapLinkOracleService swapLinkOracleService;
    @Reference(interfaceClass = SwapLinkMysqlService.class, version = "1.0.0", group = "data-governance-service")
    private SwapLinkMysqlService swapLinkMysqlService;
    @Reference(interfaceClass = SwapLinkSqlServerService.class, version = "1.0.0", group = "data-governance-service")
    private SwapLinkSqlServerService swapLinkSqlServerService;
    @Autowired
    private DatabaseInfoDao databaseInfoDao;
    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;
    @Autowired
    private AddTableInfoService addTableInfoService;
    @Autowired
    private ColumnInfoDao columnInfoDao;
    @Autowired
    private QueryCloumnInfoListService queryCloumnInfoListService;

    /**
     * Shared by every call on this service instance, so it serializes callers within one process
     * only; other processes running the same service are not held back by it.
     */
    private final ReentrantLock lock = new ReentrantLock();

    /**
     * The lock is taken at the start and released only after the transaction completes (commit or
     * rollback), so one call runs at a time on this instance and the next call sees the rows the
     * previous one committed. rollbackFor marks the whole call for rollback on any exception,
     * checked or not, including inserts and deletes already made in the loops below.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public QryTableInfoRspBO qryTableInfo(QryTableInfoReqBO reqBO) throws ZTBusinessException {
        // The lock is taken before validation, so even a request that fails validation waits its
        // turn. The afterCompletion callback registered next still releases it, because the
        // rollback caused by that exception also completes the transaction.
        lock.lock();
        TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronization() {
            @Override
            public void afterCompletion(int status) {
                lock.unlock();
            }
        });
        QryTableInfoRspBO rspBO = new QryTableInfoRspBO();
        List<ColumnBO> columnBOList = new ArrayList<>();
        //参数校验
        this.validateParam(reqBO);
        //查询表信息
        CleanTableInfoPO qryCleanTableInfoPO = new CleanTableInfoPO();
        qryCleanTableInfoPO.setTableName(reqBO.getTableName());
        qryCleanTableInfoPO.setDatabaseCode(reqBO.getDatabaseCode());
        // Only records with status "1" match, so a table stored with any other status counts as
        // absent and goes through the add branch below.
        qryCleanTableInfoPO.setTableStatus("1");
        CleanTableInfoPO cleanTableInfoPO = new CleanTableInfoPO();
        try {
            cleanTableInfoPO = cleanTableInfoDao.getModelBy(qryCleanTableInfoPO);
        } catch (Exception e) {
            log.error("QryTableInfoService========>查询表信息失败", e);
            throw new ZTBusinessException("查询表信息失败");
        }
        // A newly added table skips the column comparison; the final read by table code returns
        // whatever columns are stored for it.
        if (null == cleanTableInfoPO) {
            //cleanTableInfoPO 等于null,调用新增表信息
            AddTableInfoReqBO addTableInfoReqBO = new AddTableInfoReqBO();
            addTableInfoReqBO.setDatabaseCode(reqBO.getDatabaseCode());
            List<String> tableNameList = new ArrayList<>();
            tableNameList.add(reqBO.getTableName());
            addTableInfoReqBO.setTableNameList(tableNameList);
            addTableInfoReqBO.setFlag("0");
            // Any failure here is only logged, not just a table that already exists. The second
            // lookup decides the outcome: if no record is found afterwards, the call ends with an
            // exception.
            try {
                addTableInfoService.addTableInfo(addTableInfoReqBO);
            } catch (Exception e) {
                log.error("表已存在，跳过");
            }
            //新增后再查询一遍
            try {
                cleanTableInfoPO = cleanTableInfoDao.getModelBy(qryCleanTableInfoPO);
            } catch (Exception e) {
                log.error("QryTableInfoService========>查询表信息失败", e);
                throw new ZTBusinessException("查询表信息失败");
            }
            if (null == cleanTableInfoPO) {
                throw new ZTBusinessException("新增表信息失败");
            }
        } else {
            //开始做字段增量与减量
            List<ColumnInfoPO> columnInfoPOList = new ArrayList<>();
            ColumnInfoPO columnInfoPO = new ColumnInfoPO();
            columnInfoPO.setTableCode(cleanTableInfoPO.getTableCode());
            try {
                columnInfoPOList = columnInfoDao.getList(columnInfoPO);
            } catch (Exception e) {
                log.error("QryTableInfoService========>查询字段信息失败", e);
                throw new ZTBusinessException("查询字段信息失败");
            }
            //源表最新的字段信息
            QueryCloumnInfoListReqBO queryCloumnInfoListReqBO = new QueryCloumnInfoListReqBO();
            queryCloumnInfoListReqBO.setDatabaseCode(reqBO.getDatabaseCode());
            queryCloumnInfoListReqBO.setTableName(reqBO.getTableName());
            QueryCloumnInfoListRspBO queryCloumnInfoListRspBO = queryCloumnInfoListService.queryCloumnInfoList(queryCloumnInfoListReqBO);
            List<ColumnInfoPO> columnInfoPOList1 = new ArrayList<>();
            // CollectionUtils.isEmpty treats null like an empty list. With no source columns,
            // columnInfoPOList1 stays empty, which makes every saved column a difference to delete
            // below.
            if (!CollectionUtils.isEmpty(queryCloumnInfoListRspBO.getSourceColumnInfoBOList())) {
                //源表最新的字段信息转对象
                for (SourceColumnInfoBO sourceColumnInfoBO : queryCloumnInfoListRspBO.getSourceColumnInfoBOList()) {
                    ColumnInfoPO columnInfoPO1 = new ColumnInfoPO();
                    columnInfoPO1.setColumnName(sourceColumnInfoBO.getColumnName());
                    columnInfoPO1.setColumnDesc(sourceColumnInfoBO.getColumnDesc());
                    columnInfoPO1.setColumnType(sourceColumnInfoBO.getColumnType());
                    columnInfoPO1.setColumnLength(sourceColumnInfoBO.getColumnLength());
                    columnInfoPO1.setIsNull(sourceColumnInfoBO.getIsNull());
                    columnInfoPO1.setIsPrimary(sourceColumnInfoBO.getIsPrimary());
                    columnInfoPOList1.add(columnInfoPO1);
                }
            }
            Map<String, Integer> map = new HashMap<>(columnInfoPOList.size() + columnInfoPOList1.size());
            List<String> diffList = new ArrayList<>();
            // 统计字段名在两个集合中出现的次数，只出现一次的就是增减的字段
            List<ColumnInfoPO> maxList = columnInfoPOList1;
            List<ColumnInfoPO> minList = columnInfoPOList;
            // On a tie the source list stays maxList; when names are unique within each list,
            // either choice gives the same counts.
            if (columnInfoPOList.size() > columnInfoPOList1.size()) {
                maxList = columnInfoPOList;
                minList = columnInfoPOList1;
            }
            // put overwrites, so a name repeated within maxList still counts 1.
            for (ColumnInfoPO columnInfoPO1 : maxList) {
                map.put(columnInfoPO1.getColumnName(), 1);
            }

            // Names found only in the smaller list enter with 1; names on both sides reach 2.
            for (ColumnInfoPO columnInfoPO1 : minList) {
                Integer cc = map.get(columnInfoPO1.getColumnName());
                if (cc != null) {
                    map.put(columnInfoPO1.getColumnName(), ++cc);
                } else {
                    map.put(columnInfoPO1.getColumnName(), 1);
                }
            }
            // Only names are compared, so a column present on both sides keeps its stored row even
            // if its type, length or description changed in the source.
            for (Map.Entry<String, Integer> entry : map.entrySet()) {
                if (entry.getValue() == 1) {
                    diffList.add(entry.getKey());
                }
            }
            //先新增源表中的差异字段，再删除字段表中的差异字段
            {
                // 在源表字段中找到差异字段并新增
                for (String columnName : diffList) {
                    // A diff name that exists only among saved columns matches nothing here and
                    // is deleted below.
                    for (ColumnInfoPO columnInfoPO1 : columnInfoPOList1) {
                        if (columnName.equals(columnInfoPO1.getColumnName())) {
                            // Each inserted column gets a freshly generated code and is tied to
                            // the existing table code. The object built from the source already
                            // carries name, description, type, length, nullability and primary-key
                            // flag.
                            columnInfoPO1.setColumnCode(CodeUtil.generateColumnCode());
                            columnInfoPO1.setTableCode(cleanTableInfoPO.getTableCode());
                            columnInfoPO1.setColumnFlag("1");
                            columnInfoPO1.setUpdateTime(new Date());
                            // The operator id is stored as text and stays null when the request
                            // has no user id; the operator name is copied as given, null included.
                            if (null != reqBO.getUserId()) {
                                columnInfoPO1.setOperId(String.valueOf(reqBO.getUserId()));
                            }
                            columnInfoPO1.setOperName(reqBO.getName());

                            try {
                                columnInfoDao.insert(columnInfoPO1);
                            } catch (Exception e) {
                                log.error("QryTableInfoService========>新增字段失败", e);
                                throw new ZTBusinessException("新增字段失败");
                            }
                            // Stops at the first source column with this name, so each diff name
                            // causes at most one insert.
                            break;
                        }
                    }
                }
            }
            {
                // 源表中没有这个字段，要在字段表中删除
                for (String columnName : diffList) {
                    // A diff name that exists only in the source matches nothing here and was
                    // inserted above. With equal counts, as in the age/email example, age is
                    // deleted and email is inserted.
                    for (ColumnInfoPO columnInfoPO1 : columnInfoPOList) {
                        if (columnName.equals(columnInfoPO1.getColumnName())) {
                            // A saved column still referenced in either relation table stops the
                            // whole sync. The message names the column and the relation table, and
                            // nothing written by this call is kept, so the relation must be
                            // removed before the sync can succeed.
                            if (columnInfoDao.getCountOutputColumnRelation(columnInfoPO1.getColumnCode()) > 0) {
                                throw new ZTBusinessException("dw_output_column_relation正在使用" + columnInfoPO1.getColumnName() + "字段，现有表没有该字段，请先删除关系");
                            }
                            if (columnInfoDao.getCountColumnJoinRelation(columnInfoPO1.getColumnCode()) > 0) {
                                throw new ZTBusinessException("dw_column_join_relation正在使用" + columnInfoPO1.getColumnName() + "字段，现有表没有该字段，请先删除关系");
                            }

                            try {
                                columnInfoDao.deleteBy(columnInfoPO1);
                            } catch (Exception e) {
                                log.error("QryTableInfoService========>删除字段失败", e);
                                throw new ZTBusinessException("删除字段失败");
                            }
                            break;
                        }
                    }
                }
            }
        }

        //组装返回的表信息
        rspBO.setTableCode(cleanTableInfoPO.getTableCode());
        // cleanTableInfoPO is non-null on both branches by this point, because the add branch
        // throws when its second lookup finds nothing.
        rspBO.setTableName(cleanTableInfoPO.getTableName());
        rspBO.setTableDesc(cleanTableInfoPO.getTableDesc());
        rspBO.setPartitionColumn(cleanTableInfoPO.getPartitionColumn());

        //根据tableCode查询字段信息
        ColumnInfoPO columnInfoPO2 = new ColumnInfoPO();
        // The columns are read again rather than taken from the diff lists, so the response
        // includes the inserts and deletes above, which this read sees inside the same
        // transaction.
        columnInfoPO2.setTableCode(rspBO.getTableCode());
        List<ColumnInfoPO> columnInfoPOList2 = new ArrayList<>();
        try {
            columnInfoPOList2 = columnInfoDao.getList(columnInfoPO2);
        } catch (Exception e) {
            log.error("QryTableInfoService========>查询字段信息失败", e);
            throw new ZTBusinessException("查询字段信息失败");
        }
        if (!CollectionUtils.isEmpty(columnInfoPOList2)) {
            // Only code, name, description and type reach the response; length, nullability and
            // primary-key flags are not passed on.
            for (ColumnInfoPO columnInfoPO : columnInfoPOList2) {
                ColumnBO columnBO = new ColumnBO();
                columnBO.setColumnCode(columnInfoPO.getColumnCode());
                columnBO.setColumnName(columnInfoPO.getColumnName());
                columnBO.setColumnDesc(columnInfoPO.getColumnDesc());
                columnBO.setColumnType(columnInfoPO.getColumnType());
                columnBOList.add(columnBO);
            }
        }
        rspBO.setColumnBOList(columnBOList);
        return rspBO;
    }

    /**
     * Spring's StringUtils.isEmpty treats null and "" as missing, so a blank value such as " "
     * passes. Both checks run with the lock already held.
     */
    private void validateParam(QryTableInfoReqBO reqBO) {
        if (StringUtils.isEmpty(reqBO.getDatabaseCode())) {
            throw new ZTBusinessException("必传参数数据源编码【databaseCode】为空");
        }
        if (StringUtils.isEmpty(reqBO.getTableName())) {
            throw new ZTBusinessException("必传参数表名【tableName】为空");
        }
    }
}
