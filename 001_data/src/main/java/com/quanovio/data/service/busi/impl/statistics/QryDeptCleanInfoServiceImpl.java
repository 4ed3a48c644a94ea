/*
 * Returns paged per-department clean statistics. A Page built from the request's page number and
 * size is passed with the request to StatisticsDao.deptCleanInfo, and each returned row's per
 * value gets a percent sign appended. The rows plus paging figures then form the response.
 */
package com.quanovio.data.service.busi.impl.statistics;

import com.quanovio.data.dao.StatisticsDao;
import com.quanovio.data.statistics.QryDeptCleanInfoService;
import com.quanovio.data.statistics.bo.DeptCleanInfoBO;
import com.quanovio.data.datagovernance.api.statistics.bo.QryDeptCleanInfoReqBO;
import com.quanovio.data.datagovernance.api.statistics.bo.QryDeptCleanInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QryDeptCleanInfoService.class)
public class QryDeptCleanInfoServiceImpl implements QryDeptCleanInfoService {

    private static final Logger LOGGER = LoggerFactory.getLogger(QryDeptCleanInfoServiceImpl.class);

    @Autowired
    private StatisticsDao statisticsDao;

    /**
     * 部门清单数据情况统计接口
     *
     * @param reqBO 请求参数BO类
     * @return QryDeptCleanInfoRspBO 响应参数BO类
     */
    @Override
    public QryDeptCleanInfoRspBO qryDeptCleanInfo(QryDeptCleanInfoReqBO reqBO) throws ZTBusinessException {
        QryDeptCleanInfoRspBO rspBO = new QryDeptCleanInfoRspBO();
        Page<QryDeptCleanInfoReqBO> page = new Page<>(reqBO.getPageNo(),reqBO.getPageSize());
        List<DeptCleanInfoBO> deptCleanInfoBOList = statisticsDao.deptCleanInfo(page, reqBO);
        // Rows are changed in place before being returned, so a per of 12.5 is sent as "12.5%"; an
        // empty page skips the loop entirely.
        for(DeptCleanInfoBO deptCleanInfoBO : deptCleanInfoBOList){
            deptCleanInfoBO.setPer(deptCleanInfoBO.getPer()+"%");
        }

        rspBO.setRows(deptCleanInfoBOList);
        // Paging figures are read from the page object after the DAO has received it, so these
        // reads must follow the query.
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());

        return rspBO;
    }
}
