/*
 * Supplies the department names offered as request parameters for department clean statistics.
 * StatisticsDao.qryDeptcCleanInfoReqPara returns DeptCleanInfoBO rows, and only their dept names
 * are copied, in order, into the response.
 */
package com.quanovio.data.service.busi.impl.statistics;

import com.quanovio.data.dao.StatisticsDao;
import com.quanovio.data.statistics.QryDeptcCleanInfoReqParaService;
import com.quanovio.data.statistics.bo.DeptCleanInfoBO;
import com.quanovio.data.statistics.bo.QryDeptcCleanInfoReqParaRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QryDeptcCleanInfoReqParaService.class)
public class QryDeptcCleanInfoReqParaServiceImpl implements QryDeptcCleanInfoReqParaService {

    private static final Logger LOGGER = LoggerFactory.getLogger(QryDeptcCleanInfoReqParaServiceImpl.class);

    @Autowired
    private StatisticsDao statisticsDao;

    /**
     * 部门清洗情况统计服务接口请求参数查询接口
     *
     * @return QryDeptcCleanInfoReqParaRspBO 响应参数BO
     */
    @Override
    public QryDeptcCleanInfoReqParaRspBO qryDeptcCleanInfoReqPara() throws ZTBusinessException {
        QryDeptcCleanInfoReqParaRspBO rspBO = new QryDeptcCleanInfoReqParaRspBO();
        List<String> deptNameList = new ArrayList<>();
        List<DeptCleanInfoBO> deptCleanInfoBOList = statisticsDao.qryDeptcCleanInfoReqPara();
        for(DeptCleanInfoBO deptCleanInfoBO : deptCleanInfoBOList) {
            // Each row adds exactly one entry, blank or null names included, so the list length
            // equals the DAO row count; the clean-rule parameter service filters blanks, but this
            // one does not.
            deptNameList.add(deptCleanInfoBO.getDeptName());
        }
        // With no rows, the response carries an empty list rather than null.
        rspBO.setDeptNameList(deptNameList);

        return rspBO;
    }
}
