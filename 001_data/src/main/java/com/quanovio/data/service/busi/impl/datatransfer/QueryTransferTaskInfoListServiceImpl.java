/*
 * Returns one page of transfer task rows, each with its clean task code and a clean status
 * translated to text, optionally filtered by that status. With no status filter the mapper pages
 * the query. With a filter, every matching rule table is loaded, because the status is derived per
 * row from its clean task record, and filtering and paging happen in memory. Mapper and lookup
 * failures are logged and rethrown as ZTBusinessException with a fixed message.
 */
package com.quanovio.data.service.busi.impl.datatransfer;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.base.bo.SwapSelectDictReqBO;
import com.quanovio.data.base.bo.SwapSelectDictRspBO;
import com.quanovio.data.base.service.SwapSelectDictService;
import com.quanovio.data.dao.ChangeRuleTableMapper;
import com.quanovio.data.dao.CleanTaskInfoDao;
import com.quanovio.data.datatransfer.QueryTransferTaskInfoListService;
import com.quanovio.data.datatransfer.bo.QueryTransferTaskInfoListReqBO;
import com.quanovio.data.datatransfer.bo.QueryTransferTaskInfoListRspBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.TransferTaskInfoListBO;
import com.quanovio.data.po.ChangeRuleTablePO;
import com.quanovio.data.po.CleanTaskInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.db.Page;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QueryTransferTaskInfoListService.class)
public class QueryTransferTaskInfoListServiceImpl implements QueryTransferTaskInfoListService {

    private final static Logger log = LoggerFactory.getLogger(QueryTransferTaskInfoListServiceImpl.class);

    @Autowired
    private ChangeRuleTableMapper changeRuleTableMapper;
    @Autowired
    private CleanTaskInfoDao cleanTaskInfoDao;
    @Autowired
    private SwapSelectDictService swapSelectDictService;

    @Override
    public QueryTransferTaskInfoListRspBO queryTransferTaskInfoList(QueryTransferTaskInfoListReqBO reqBO) throws ZTBusinessException {

        QueryTransferTaskInfoListRspBO rspBO = new QueryTransferTaskInfoListRspBO();
        reqBO.setTableName(queryString(reqBO.getTableName()));
        reqBO.setTableDesc(queryString(reqBO.getTableDesc()));
        // The page is handed to the mapper only on the unfiltered path; on the filtered path only
        // its number and size are used, for the in-memory slice.
        Page<ChangeRuleTablePO> page = new Page(reqBO.getPageNo(), reqBO.getPageSize());
        List<ChangeRuleTablePO> changeRuleTablePOList;

        try {
            // An empty cleanStatus selects the paged query, and any other value selects the
            // unpaged query, because the status compared below is only known after the per-row
            // lookup.
            if (StringUtils.isEmpty(reqBO.getCleanStatus())) {
                changeRuleTablePOList = changeRuleTableMapper.getTaskListPage(page, reqBO);
            } else {
                changeRuleTablePOList = changeRuleTableMapper.getTaskListNoPage(reqBO);
            }
        } catch (Exception e) {
            // Any mapper failure becomes one business exception, and the original cause survives
            // only in the log.
            log.error("QueryTransferTaskInfoListService========>qry查询列表失败", e);
            throw new ZTBusinessException("查询列表失败");
        }

        List<TransferTaskInfoListBO> transferTaskInfoListBOList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(changeRuleTablePOList)) {
            for (ChangeRuleTablePO changeRuleTablePO : changeRuleTablePOList) {
                TransferTaskInfoListBO transferTaskInfoListBO = new TransferTaskInfoListBO();
                transferTaskInfoListBO.setMappingCode(changeRuleTablePO.getMappingCode());
                transferTaskInfoListBO.setTableCode(changeRuleTablePO.getTableCode());
                transferTaskInfoListBO.setTableName(changeRuleTablePO.getTableName());
                transferTaskInfoListBO.setTableDesc(changeRuleTablePO.getTableDesc());
                transferTaskInfoListBO.setDeptName(changeRuleTablePO.getDeptName());

                // Probe object that carries only the mapping code, used as the key for finding
                // this row's clean task.
                CleanTaskInfoPO cleanTaskInfoPO = new CleanTaskInfoPO();
                cleanTaskInfoPO.setMappingCode(changeRuleTablePO.getMappingCode());

                try {
                    CleanTaskInfoPO cleanTaskInfoPO1 = cleanTaskInfoDao.getModelBy(cleanTaskInfoPO);
                    // A rule table without a clean task gets status "1" and no task code, so it
                    // still matches a filter of "1".
                    if (cleanTaskInfoPO1 == null) {
                        transferTaskInfoListBO.setCleanStatus("1");
                        transferTaskInfoListBO.setTaskCode(null);
                    } else {
                        transferTaskInfoListBO.setCleanStatus(cleanTaskInfoPO1.getCleanStatus());
                        transferTaskInfoListBO.setTaskCode(cleanTaskInfoPO1.getTaskCode());
                    }
                    // The dictionary lookup sits inside the try, so its failures are converted
                    // too; an unknown code gives "".
                    transferTaskInfoListBO.setCleanStatusDesc(getSysPara(transferTaskInfoListBO.getCleanStatus(),
                            "CLEAN_STATUS_TYPE"));
                    transferTaskInfoListBOList.add(transferTaskInfoListBO);
                } catch (Exception e) {
                    log.error("QueryTransferTaskInfoListService========>qry查询列表失败", e);
                    throw new ZTBusinessException("查询列表失败");
                }
            }
        }

        List<TransferTaskInfoListBO> transferTaskInfoListBOList1 = new ArrayList<>();
        // When there is no filter or nothing was found, the rows are returned as built, with
        // totals taken from the page object.
        if (StringUtils.isEmpty(reqBO.getCleanStatus()) || CollectionUtils.isEmpty(transferTaskInfoListBOList)) {
            rspBO.setRows(transferTaskInfoListBOList);
            rspBO.setPageNo(page.getPageNo());
            rspBO.setRecordsTotal(page.getTotalCount());
            rspBO.setTotal(page.getTotalPages());

            return rspBO;
        } else {
            for (TransferTaskInfoListBO transferTaskInfoListBO : transferTaskInfoListBOList) {
                // Rows are kept by exact string match on the requested status, in the order the
                // unpaged query returned them.
                if (transferTaskInfoListBO.getCleanStatus().equals(reqBO.getCleanStatus())) {
                    transferTaskInfoListBOList1.add(transferTaskInfoListBO);
                }
            }
            // The matching rows are cut to the requested page.
            int fromIndex = Math.min(Math.max(0, (page.getPageNo() - 1) * page.getPageSize()), transferTaskInfoListBOList1.size());
            // For page 3, size 10 and 12 matches, fromIndex is min(20,12)=12 and toIndex is 12,
            // which gives an empty page instead of an exception; page 0 clamps fromIndex to 0.
            int toIndex = Math.min(fromIndex + page.getPageSize(), transferTaskInfoListBOList1.size());
            // subList is only a view of the filtered list, so it is copied into a new ArrayList
            // before going into the response.
            rspBO.setRows(new ArrayList<>(transferTaskInfoListBOList1.subList(fromIndex, toIndex)));
            rspBO.setPageNo(page.getPageNo());
            // The totals come from the filtered list. For example, 25 matches with a page size of
            // 10 give recordsTotal 25 and total 3, the page count rounded up.
            rspBO.setRecordsTotal(transferTaskInfoListBOList1.size());
            rspBO.setTotal((transferTaskInfoListBOList1.size() + page.getPageSize() - 1) / page.getPageSize());

            return rspBO;
        }
    }


    /**
     * Trims the input and puts a backslash before each % and _; null or whitespace-only input
     * gives "".
     */
    public static String queryString (String temp){
        if (temp != null && temp != "") {
            StringBuilder b = new StringBuilder();
            b.append(temp.trim());
            StringBuilder tempBuilder = new StringBuilder();
            tempBuilder.append(temp.trim());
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
     * Returns the dictionary name for paraCode under paraType, or "" when the code is not "0", no
     * record came back, or the name is null.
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
