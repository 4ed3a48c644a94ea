/*
 * Builds the list of department names held on database records, taking whatever
 * databaseInfoDao.queryDeptName returns and keeping only names that are not blank, in the order
 * the DAO returns them; duplicates pass through unchanged.
 */
package com.quanovio.data.service.busi.impl.database;

import com.quanovio.data.dao.DatabaseInfoDao;
import com.quanovio.data.database.bo.QryDatabaseDeptNameRspBO;
import com.quanovio.data.database.service.QryDatabaseDeptNameService;
import com.quanovio.data.po.DatabaseInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QryDatabaseDeptNameService.class)
public class QryDatabaseDeptNameServiceImpl implements QryDatabaseDeptNameService {
    private static final Logger logger = LoggerFactory.getLogger(QryDatabaseDeptNameServiceImpl.class);
    @Autowired
    private DatabaseInfoDao databaseInfoDao;

    @Override
    public QryDatabaseDeptNameRspBO qryDatabaseDeptName() throws ZTBusinessException {
        QryDatabaseDeptNameRspBO qryDatabaseDeptNameRspBO = new QryDatabaseDeptNameRspBO();
        List<String> deptNameList = new ArrayList<>();
        // If the DAO returns an empty list, the response still carries an empty, non-null
        // deptNameList.
        List<DatabaseInfoPO> databaseInfoPOList = databaseInfoDao.queryDeptName();
        for(DatabaseInfoPO databaseInfoPO : databaseInfoPOList){
            // isNotBlank rejects null, empty and whitespace-only names, so a record whose deptName
            // is "  " is skipped while any name with visible characters is kept.
            if(StringUtils.isNotBlank(databaseInfoPO.getDeptName())){
                deptNameList.add(databaseInfoPO.getDeptName());
            }
        }
        qryDatabaseDeptNameRspBO.setDeptNameList(deptNameList);
        return qryDatabaseDeptNameRspBO;
    }
}
