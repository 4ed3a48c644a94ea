/*
 * Collects table names and descriptions from either conversion rules or transfer tasks, chosen by
 * useMode. Mode "1" reads the conversion list and mode "2" the transfer task list. Each asks for a
 * single page of up to 100000 rows, and any other mode returns two empty lists.
 */
package com.quanovio.data.service.busi.impl.datatransfer;

import com.quanovio.data.cleanrule.bo.QryTableNameAndDescReqBO;
import com.quanovio.data.cleanrule.bo.QryTableNameAndDescRspBO;
import com.quanovio.data.datagovernance.api.cleanrule.service.QryTableNameAndDescService;
import com.quanovio.data.datatransfer.QryTransferListService;
import com.quanovio.data.datatransfer.QueryTransferTaskInfoListService;
import com.quanovio.data.datatransfer.bo.ChangeRuleTableBO;
import com.quanovio.data.datatransfer.bo.QryTransferListReqBO;
import com.quanovio.data.datatransfer.bo.QryTransferListRspBO;
import com.quanovio.data.datatransfer.bo.QueryTransferTaskInfoListReqBO;
import com.quanovio.data.datatransfer.bo.QueryTransferTaskInfoListRspBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.TransferTaskInfoListBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QryTableNameAndDescService.class)
public class QryTableNameAndDescServiceImpl implements QryTableNameAndDescService {
    private static final Logger log = LoggerFactory.getLogger(QryTableNameAndDescServiceImpl.class);

    @Autowired
    private QryTransferListService qryTransferListService;

    @Autowired
    private QueryTransferTaskInfoListService queryTransferTaskInfoListService;

    @Override
    public QryTableNameAndDescRspBO qryTableNameAndDesc(QryTableNameAndDescReqBO reqBO) throws ZTBusinessException {
        QryTableNameAndDescRspBO rspBO = new QryTableNameAndDescRspBO();
        List<String> tableNameList = new ArrayList<>();
        List<String> tableDescList = new ArrayList<>();
        // useMode is compared as a string from the literal side, so a null or unknown mode matches
        // neither branch and yields empty lists without an exception.
        if ("1".equals(reqBO.getUseMode())) {
            QryTransferListReqBO reqBO1 = new QryTransferListReqBO();
            // Only the page size is set on the request, so other fields keep their defaults and
            // rows beyond that first page are not read.
            reqBO1.setPageSize(100000);
            // 调用转换列表查询服务
            QryTransferListRspBO rspBO1 = qryTransferListService.qryTransferList(reqBO1);
            List<ChangeRuleTableBO> changeRuleTableBOList = rspBO1.getRows();
            // Names are added once per row with no removal of repeats, so a table that appears in
            // two rules is listed twice.
            for (ChangeRuleTableBO changeRuleTableBO : changeRuleTableBOList) {
                tableNameList.add(changeRuleTableBO.getTableName());
                // Blank descriptions are skipped but their names are kept, so tableDescList can be
                // shorter than tableNameList and the two do not line up by index. For example,
                // rows (a, "A") and (b, "") give names [a, b] and descriptions [A].
                if (StringUtils.isNotBlank(changeRuleTableBO.getTableDesc())) {
                    tableDescList.add(changeRuleTableBO.getTableDesc());
                }
            }
        } else if ("2".equals(reqBO.getUseMode())) {
            // 调用传输任务列表查询服务
            QueryTransferTaskInfoListReqBO reqBO1 = new QueryTransferTaskInfoListReqBO();
            reqBO1.setPageSize(100000);
            QueryTransferTaskInfoListRspBO rspBO1 = queryTransferTaskInfoListService.queryTransferTaskInfoList(reqBO1);
            List<TransferTaskInfoListBO> transferTaskInfoListBOList = rspBO1.getRows();
            // Same collection rule as mode "1": every row adds its name, and only non-blank
            // descriptions are added, so the two lists can differ in length here too.
            for (TransferTaskInfoListBO transferTaskInfoListBO : transferTaskInfoListBOList) {
                tableNameList.add(transferTaskInfoListBO.getTableName());
                if (StringUtils.isNotBlank(transferTaskInfoListBO.getTableDesc())) {
                    tableDescList.add(transferTaskInfoListBO.getTableDesc());
                }
            }
        }
        rspBO.setTableNameList(tableNameList);
        rspBO.setTableDescList(tableDescList);
        return rspBO;
    }
}
