/*
 * Builds the detail view of one table identified by its unid. TableInfoDao supplies the table
 * record, which is copied into a TableColumnBO. TableResourceInfoDao then decides whether the
 * table is bound, and TableColInfoDao supplies its column rows, matched by table name. When no
 * table record exists, the response still carries an empty TableColumnBO instead of null.
 */
package com.quanovio.data.service.busi.impl.table;

import com.quanovio.data.dao.TableColInfoDao;
import com.quanovio.data.dao.TableInfoDao;
import com.quanovio.data.dao.TableResourceInfoDao;
import com.quanovio.data.po.TableColInfoPO;
import com.quanovio.data.po.TableColumnPO;
import com.quanovio.data.po.TableResourceInfoPO;
import com.quanovio.data.table.bo.SwapQryTableColumnInfoReqBO;
import com.quanovio.data.table.bo.SwapQryTableColumnInfoRspBO;
import com.quanovio.data.table.bo.TableColInfoBO;
import com.quanovio.data.table.bo.TableColumnBO;
import com.quanovio.data.table.service.SwapQryTableColumnInfoService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 查询表字段详情
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = SwapQryTableColumnInfoService.class)
public class SwapQryTableColumnInfoServiceImpl implements SwapQryTableColumnInfoService {
    private static final Logger log = LoggerFactory.getLogger(SwapQryTableColumnInfoServiceImpl.class);
    @Autowired
    private TableInfoDao tableInfoDao;
    @Autowired
    private TableResourceInfoDao tableResourceInfoDao;
    @Autowired
    private TableColInfoDao tableColInfoDao;

    @Override
    public SwapQryTableColumnInfoRspBO qryTableColumnInfo(SwapQryTableColumnInfoReqBO reqBO) throws ZTBusinessException {
        SwapQryTableColumnInfoRspBO rspBO = new SwapQryTableColumnInfoRspBO();
        // The request unid goes straight to the DAO; a missing record skips every lookup that
        // follows.
        TableColumnPO tableColumnPO = tableInfoDao.getTableColumnInfo(reqBO.getUnid());
        TableColumnBO tableColumnBO = new TableColumnBO();
        if (tableColumnPO != null) {
            // Spring BeanUtils copies properties by matching name and compatible type, so fields
            // the two classes don't share stay unset.
            BeanUtils.copyProperties(tableColumnPO, tableColumnBO);

            TableResourceInfoPO qryTableResourceInfoPO = new TableResourceInfoPO();
            // Unlike the paged list service, this bind check filters only by table id and not by
            // status "1", so any resource record for the table marks it as bound.
            qryTableResourceInfoPO.setDatabaseTableId(tableColumnPO.getDatabaseTableId());
            TableResourceInfoPO tableResourceInfoPO = tableResourceInfoDao.getModelBy(qryTableResourceInfoPO);
            if (null == tableResourceInfoPO) {
                tableColumnBO.setBindFlag("2");//未绑定
            } else {
                tableColumnBO.setBindFlag("1");//已绑定
            }

            List<TableColInfoBO> tableColInfoBOList = new ArrayList<>();

            TableColInfoPO qryTableColInfoPO = new TableColInfoPO();
            // Column rows are linked to the table through the name just copied from the table
            // record, not through its id.
            qryTableColInfoPO.setTableName(tableColumnBO.getDatabaseTable());
            List<TableColInfoPO> tableColInfoPOList = tableColInfoDao.getList(qryTableColInfoPO);
            if (tableColInfoPOList != null && tableColInfoPOList.size() > 0) {
                for (TableColInfoPO tableColInfoPO : tableColInfoPOList) {
                    TableColInfoBO tableColInfoBO = new TableColInfoBO();
                    BeanUtils.copyProperties(tableColInfoPO, tableColInfoBO);
                    tableColInfoBOList.add(tableColInfoBO);
                }

                // The column list is set only when rows exist; with none, the field is left unset
                // on the BO.
                tableColumnBO.setTableColInfoBOList(tableColInfoBOList);
            }
        }
        rspBO.setTableColumnBO(tableColumnBO);
        return rspBO;
    }
}
