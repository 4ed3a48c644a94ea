/*
 * Returns one page of rule-table rows filtered by table name and description, with each row's
 * status code turned into display text. qryTransferList escapes both filters with queryString and
 * sets the database source from configuration. It then runs the paged mapper query and calls
 * getSysPara once per row with dictionary type CONF_STATUS_TYPE.
 */
package com.quanovio.data.service.busi.impl.datatransfer;

import com.quanovio.data.base.bo.SwapSelectDictReqBO;
import com.quanovio.data.base.bo.SwapSelectDictRspBO;
import com.quanovio.data.base.service.SwapSelectDictService;
import com.quanovio.data.dao.ChangeRuleTableMapper;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.datatransfer.QryTransferListService;
import com.quanovio.data.datatransfer.bo.ChangeRuleTableBO;
import com.quanovio.data.datatransfer.bo.QryTransferListReqBO;
import com.quanovio.data.datatransfer.bo.QryTransferListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QryTransferListService.class)
public class QryTransferListServiceImpl implements QryTransferListService {

    private final static Logger log = LoggerFactory.getLogger(QryTransferListServiceImpl.class);

    /**
     * Value of the is.rely.recource property, written into every request's databaseSource and
     * replacing whatever the caller sent.
     */
    @Value("${is.rely.recource}")
    private String isRelyRecource;

    @Autowired
    private ChangeRuleTableMapper changeRuleTableMapper;

    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;

    @Autowired
    private SwapSelectDictService swapSelectDictService;

    @Override
    public QryTransferListRspBO qryTransferList(QryTransferListReqBO reqBO) throws ZTBusinessException {

        QryTransferListRspBO rspBO = new QryTransferListRspBO();
        // Each % or _ typed by the user reaches the query with a backslash in front of it, and a
        // null or blank filter becomes "".
        reqBO.setTableName(queryString(reqBO.getTableName()));
        reqBO.setTableDesc(queryString(reqBO.getTableDesc()));
        reqBO.setDatabaseSource(isRelyRecource);
        // The totals set at the end are read from this same Page object after it has been handed
        // to the mapper.
        Page<QryTransferListReqBO> page = new Page(reqBO.getPageNo(), reqBO.getPageSize());
        List<ChangeRuleTableBO> changeRuleTableBOList = changeRuleTableMapper.qryTransferList(page, reqBO);
        if (!CollectionUtils.isEmpty(changeRuleTableBOList)) {
            for (ChangeRuleTableBO changeRuleTableBO : changeRuleTableBOList) {
                // Each row costs one dictionary call, and a failed or unknown lookup gives ""
                // instead of an error.
                changeRuleTableBO.setTableStatusDesc(getSysPara(changeRuleTableBO.getTableStatus(),
                        "CONF_STATUS_TYPE"));
            }
        }
        rspBO.setRows(changeRuleTableBOList);
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());

        return rspBO;
    }


    /**
     * Trims the input and puts a backslash before each % and _, so " a%b_c " becomes a\%b\_c; null
     * or whitespace-only input gives "".
     */
    public static String queryString (String temp){
        if (temp != null && temp != "") {
            StringBuilder b = new StringBuilder();
            b.append(temp.trim());
            StringBuilder tempBuilder = new StringBuilder();
            tempBuilder.append(temp.trim());
            // j counts the backslashes already inserted, so i + j is where character i now sits in
            // tempBuilder; in a%b_c the _ at i=3 goes in at 4.
            int j = 0;
            for (int i=0; i < b.length(); i++) {
                char x = b.charAt(i);
                if (x == '%' || x == '_') {
                    tempBuilder.insert(i + j, '\\');
                    j++;
                }
            }
            return tempBuilder.toString();
        }
        return "";
    }

    /**
     * Returns the dictionary name for paraCode under paraType, or "" unless the response code is
     * "0" and a parameter record with a non-null name came back.
     */
    private String getSysPara(String paraCode, String paraType){
        SwapSelectDictReqBO swapSelectDictReqBO = new SwapSelectDictReqBO();
        swapSelectDictReqBO.setParaCode(paraCode);
        swapSelectDictReqBO.setParaType(paraType);
        SwapSelectDictRspBO swapSelectDictRspBO = swapSelectDictService.queryDict(swapSelectDictReqBO);
        if("0".equals(swapSelectDictRspBO.getCode()) && null!=swapSelectDictRspBO.getSysParaBO()){
            String descrip = swapSelectDictRspBO.getSysParaBO().getParaName();
            return null == descrip ? "" : descrip;
        }
        return "";
    }

}
