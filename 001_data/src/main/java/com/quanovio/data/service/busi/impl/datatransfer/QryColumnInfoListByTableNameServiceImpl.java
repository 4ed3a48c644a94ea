/*
 * Lists the columns of one table, optionally narrowed by a search name, and returns each column's
 * name, code and description. The table code is the only required input. A query failure becomes a
 * ZTBusinessException.
 */
package com.quanovio.data.service.busi.impl.datatransfer;

import com.quanovio.data.dao.ColumnInfoDao;
import com.quanovio.data.datatransfer.QryColumnInfoListByTableNameService;
import com.quanovio.data.datatransfer.bo.ColumnBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.QryColumnInfoListByTableNameReqBO;
import com.quanovio.data.datatransfer.bo.QryColumnInfoListByTableNameRspBO;
import com.quanovio.data.po.ColumnInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QryColumnInfoListByTableNameService.class)
public class QryColumnInfoListByTableNameServiceImpl implements QryColumnInfoListByTableNameService {

    private static final Logger log = LoggerFactory.getLogger(QryColumnInfoListByTableNameServiceImpl.class);

    @Autowired
    private ColumnInfoDao columnInfoDao;

    /**
     * The DAO receives a probe object holding the table code and search name. How searchName
     * filters the rows is decided by the DAO query.
     */
    @Override
    public QryColumnInfoListByTableNameRspBO qryColumnInfoListByTableName(QryColumnInfoListByTableNameReqBO reqBO) throws ZTBusinessException{
        //入参
        validateParam(reqBO);

        QryColumnInfoListByTableNameRspBO rspBO = new QryColumnInfoListByTableNameRspBO();
        List<ColumnBO> columnBOList = new ArrayList<>();

        List<ColumnInfoPO> columnInfoPOList = new ArrayList<>();
        //查询数据
        ColumnInfoPO columnInfoPO = new ColumnInfoPO();
        columnInfoPO.setTableCode(reqBO.getTableCode());
        columnInfoPO.setSearchName(reqBO.getSearchName());
        try {
            columnInfoPOList = columnInfoDao.getList(columnInfoPO);
        }catch (Exception e){
            log.error("QryColumnInfoListByTableNameService========>查询字段列表失败",e);
            throw new ZTBusinessException("查询字段列表失败");
        }

        // An empty or null result still yields a response with an empty list rather than a null
        // one.
        if (!CollectionUtils.isEmpty(columnInfoPOList)){
            for (ColumnInfoPO columnInfoPO1:columnInfoPOList){
                // Only name, code and description are copied from each row, and the list keeps the
                // order the DAO returned.
                ColumnBO columnBO = new ColumnBO();
                columnBO.setColumnName(columnInfoPO1.getColumnName());
                columnBO.setColumnCode(columnInfoPO1.getColumnCode());
                columnBO.setColumnDesc(columnInfoPO1.getColumnDesc());

                columnBOList.add(columnBO);
            }
        }
        //返回
        rspBO.setColumnBOList(columnBOList);


        return rspBO;
    }

    /**
     * 入参验证
     */
    private void validateParam(QryColumnInfoListByTableNameReqBO reqBO){
        // The search name is optional, so only the table code is checked.
        if(null == reqBO.getTableCode()){
            throw new ZTBusinessException("必传参数表编码【tableCode】为空");
        }
    }
}
