/*
 * Lists the tables registered under one system code for external callers. It queries TableInfoDao
 * for records with status "1" and the request's system code, and maps each record to a
 * DaTableInfoBO carrying only the table id and name. Department and system details are copied from
 * the first record onto the response. A null or empty query result yields an empty list and leaves
 * those header fields unset.
 */
package com.quanovio.data.service.busi.impl.table;

import com.quanovio.data.dao.TableInfoDao;
import com.quanovio.data.po.TableInfoPO;
import com.quanovio.data.table.bo.DaTableInfoBO;
import com.quanovio.data.table.bo.SwapQryDaTableListReqBO;
import com.quanovio.data.table.bo.SwapQryDaTableListRspBO;
import com.quanovio.data.table.service.SwapQryDaTableListService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 对外服务-数据绑定-查询已绑定数据接口表
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = SwapQryDaTableListService.class)
public class SwapQryDaTableListServiceImpl implements SwapQryDaTableListService {
    private static final Logger log = LoggerFactory.getLogger(SwapQryDaTableListServiceImpl.class);

    @Autowired
    private TableInfoDao tableInfoDao;

    @Override
    public SwapQryDaTableListRspBO qryDaTableList(SwapQryDaTableListReqBO reqBO) throws ZTBusinessException {
        SwapQryDaTableListRspBO rspBO = new SwapQryDaTableListRspBO();
        List<DaTableInfoBO> daTableInfoBOList = new ArrayList<>();
        TableInfoPO qryTableInfoPO = new TableInfoPO();
        // Only records whose status is "1" are returned; the system code comes straight from the
        // request and is passed on even if null.
        qryTableInfoPO.setStatus("1");
        qryTableInfoPO.setSysCode(reqBO.getSysCode());
        List<TableInfoPO> tableInfoPOList = tableInfoDao.getTableList(qryTableInfoPO);
        if (null != tableInfoPOList && tableInfoPOList.size() > 0) {
            for (TableInfoPO tableInfoPO : tableInfoPOList) {
                DaTableInfoBO daTableInfoBO = new DaTableInfoBO();
                daTableInfoBO.setDatabaseTableId(tableInfoPO.getDatabaseTableId());
                daTableInfoBO.setDatabaseTable(tableInfoPO.getDatabaseTable());
                daTableInfoBOList.add(daTableInfoBO);

            }
            // Rows are filtered by a single system code, so the header fields are read from the
            // first row only; department values in later rows are not reported.
            rspBO.setDeptCode(tableInfoPOList.get(0).getDeptCode());
            rspBO.setDeptName(tableInfoPOList.get(0).getDeptName());
            rspBO.setSysCode(tableInfoPOList.get(0).getSysCode());
            rspBO.setSysName(tableInfoPOList.get(0).getSysName());
        }
        // The list is set even when nothing matched, so callers receive an empty list rather than
        // null.
        rspBO.setDaTableInfoBOList(daTableInfoBOList);
        return rspBO;
    }
}
