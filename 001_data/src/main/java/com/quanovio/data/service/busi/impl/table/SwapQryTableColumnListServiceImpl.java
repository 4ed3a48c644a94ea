/*
 * Returns one page of table records for the data template screen, each marked as bound or unbound.
 * An optional update-time range in the form "start~end" is first parsed into start and end dates
 * on the request. The request and a Page object then go to TableInfoDao. Each returned row is
 * checked against TableResourceInfoDao for an active resource record and given a bind flag plus a
 * display name from the dictionary service. Paging totals are read from the Page after the DAO
 * call, so that call must come before the response is filled.
 */
package com.quanovio.data.service.busi.impl.table;

import com.alibaba.druid.util.StringUtils;
import com.quanovio.data.base.bo.SwapSelectDictReqBO;
import com.quanovio.data.base.bo.SwapSelectDictRspBO;
import com.quanovio.data.base.service.SwapSelectDictService;
import com.quanovio.data.dao.TableInfoDao;
import com.quanovio.data.dao.TableResourceInfoDao;
import com.quanovio.data.po.TableResourceInfoPO;
import com.quanovio.data.table.bo.SwapQryTableColumnListReqBO;
import com.quanovio.data.table.bo.SwapQryTableColumnListRspBO;
import com.quanovio.data.table.bo.TableColumnBO;
import com.quanovio.data.table.service.SwapQryTableColumnListService;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.db.Page;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * 数据模板-表字段分页列表
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = SwapQryTableColumnListService.class)
public class SwapQryTableColumnListServiceImpl implements SwapQryTableColumnListService {
    private static final Logger log = LoggerFactory.getLogger(SwapQryTableColumnListServiceImpl.class);
    @Autowired
    private TableInfoDao tableInfoDao;
    @Autowired
    private TableResourceInfoDao tableResourceInfoDao;
    @Autowired
    private SwapSelectDictService swapSelectDictService;

    @Transactional(rollbackFor = Exception.class)
    @Override
    public SwapQryTableColumnListRspBO qryTableColumnList(SwapQryTableColumnListReqBO reqBO) throws ZTBusinessException {
        // Page number and size come from the request unchanged; the same Page object later
        // supplies the totals returned to the caller.
        Page<TableColumnBO> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        SwapQryTableColumnListRspBO rspBO = new SwapQryTableColumnListRspBO();
        // A new formatter is created per call because a SimpleDateFormat instance is not
        // thread-safe when shared.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (!StringUtils.isEmpty(reqBO.getUpdateTime())) {
            // 更新时间区间，格式：开始时间~结束时间
            String[] updateTimeList = reqBO.getUpdateTime().split("~");
            // A value such as "yyyy-MM-dd HH:mm:ss ~ yyyy-MM-dd HH:mm:ss" splits on "~", and each
            // half is trimmed before parsing.
            String updateTimeStart = updateTimeList[0].trim();
            // Without a "~" the end becomes the empty string, which fails to parse below, so a
            // start time alone is rejected with the format error.
            String updateTimeEnd = updateTimeList.length > 1 ? updateTimeList[1].trim() : "";
            Date updateStart;
            try {
                updateStart = sdf.parse(updateTimeStart);
                Date updateEnd = sdf.parse(updateTimeEnd);
                // The parsed dates are written back onto the request, which is then passed whole
                // to the DAO as its query condition.
                reqBO.setUpdateStart(updateStart);
                reqBO.setUpdateEnd(updateEnd);
            } catch (ParseException e) {
                throw new ZTBusinessException("更新时间格式错误!");
            }
        }

        List<TableColumnBO> tableColumnBOList = tableInfoDao.getTableColumnListPage(page, reqBO);
        if (tableColumnBOList != null && tableColumnBOList.size() > 0) {
            for (TableColumnBO tableColumnBO : tableColumnBOList) {
                TableResourceInfoPO qryTableResourceInfoPO = new TableResourceInfoPO();
                qryTableResourceInfoPO.setDatabaseTableId(tableColumnBO.getDatabaseTableId());
                // Only a resource record with status "1" counts as a binding; a table whose only
                // records are inactive is flagged "2".
                qryTableResourceInfoPO.setStatus("1");
                TableResourceInfoPO tableResourceInfoPO = tableResourceInfoDao.getModelBy(qryTableResourceInfoPO);
                if (null == tableResourceInfoPO) {
                    tableColumnBO.setBindFlag("2");//未绑定
                } else {
                    tableColumnBO.setBindFlag("1");//已绑定
                }
                // The flag's label comes from the BINGING_RELATIONSHIP dictionary type, with one
                // dictionary call per row on the page.
                tableColumnBO.setBindFlagName(
                        getSysPara(tableColumnBO.getBindFlag(), "BINGING_RELATIONSHIP")
                );
            }
        }
        rspBO.setRows(tableColumnBOList);
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        return rspBO;
    }

    /**
     * Resolves a dictionary label by code and type. It returns an empty string when the service
     * reports a code other than "0", returns no entry, or the entry has no name, so callers get ""
     * rather than null in those cases.
     */
    private String getSysPara(String paraCode, String paraType) {
        SwapSelectDictReqBO swapSelectDictReqBO = new SwapSelectDictReqBO();
        swapSelectDictReqBO.setParaCode(paraCode);
        swapSelectDictReqBO.setParaType(paraType);
        SwapSelectDictRspBO swapSelectDictRspBO = swapSelectDictService.queryDict(swapSelectDictReqBO);
        if (!"0".equals(swapSelectDictRspBO.getCode())) {
            return "";
        } else {
            if (null != swapSelectDictRspBO.getSysParaBO()) {
                String descrip = swapSelectDictRspBO.getSysParaBO().getParaName();
                return null == descrip ? "" : descrip;
            } else {
                return "";
            }
        }
    }
}
