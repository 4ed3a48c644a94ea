/*
 * Builds the headline enterprise figures for the current calendar year compared with the previous
 * one. It loads one overview row per year and returns an empty response if either is missing. It
 * then splits the total count into zero-padded single-digit strings. It also computes
 * year-over-year percentage changes for new and deregistered enterprises, formatted to two
 * decimals.
 */
package com.quanovio.data.service.busi.impl.corporatepool;

import com.quanovio.data.corporatepool.QryMainInfoService;
import com.quanovio.data.corporatepool.bo.QryMainInfoRspBO;
import com.quanovio.data.dao.CorporateOverviewInfoMapper;
import com.quanovio.data.po.CorporateOverviewInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @className QryMainInfoServiceImpl
 * @Description 查询企业概况主要信息
 **/
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QryMainInfoService.class)
public class QryMainInfoServiceImpl implements QryMainInfoService {
    private static final Logger log = LoggerFactory.getLogger(QryMainInfoServiceImpl.class);

    @Autowired
    private CorporateOverviewInfoMapper corporateOverviewInfoMapper;

    @Override
    public QryMainInfoRspBO qryMainInfo() throws ZTBusinessException {
        QryMainInfoRspBO rspBO = new QryMainInfoRspBO();
        List<String> totalCorporate = new ArrayList<>();

        //获取当前年份
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date date = new Date();
        // The year comes from the server clock in the default time zone as a four-digit string;
        // the previous year is that number minus one.
        String year=sdf.format(date);
        int lastYear=Integer.parseInt(year)-1;

        //查询当年数据
        CorporateOverviewInfoPO qryPO = new CorporateOverviewInfoPO();
        qryPO.setYaer(year);
        // The same query object is reused, so the current-year lookup must run before the year is
        // changed below.
        CorporateOverviewInfoPO currentPO = corporateOverviewInfoMapper.getInfo(qryPO);

        //查询上一年数据
        qryPO.setYaer(String.valueOf(lastYear));
        CorporateOverviewInfoPO lastPO = corporateOverviewInfoMapper.getInfo(qryPO);
        // With either year missing, the response is returned with none of its fields set.
        if (currentPO == null || lastPO == null) {
            return rspBO;
        }

        //企业总数补零至9位转为字符串，每个数字为元素
        String s = String.format("%09d", currentPO.getTotolCorporate());
        for (int i = 0; i < s.length(); i++) {
            totalCorporate.add(String.valueOf(s.charAt(i)));
        }
        //新增企业同比变动率
        Long n1=currentPO.getNewCorporate();
        Long n2=lastPO.getNewCorporate();
        int n11=n1.intValue();
        int n22=n2.intValue();
        // The cast applies to the difference, then the division runs in double: 150 this year and
        // 120 last year give 30/120*100 = 25.0. A previous value of zero gives Infinity, or NaN
        // when both are zero, and intValue keeps only the low 32 bits of each count.
        double result1= (double)(n11-n22)/n22*100;
        //注销企业同比变动率
        Long e1=currentPO.getExtinctCorporate();
        Long e2=lastPO.getExtinctCorporate();
        int e11=e1.intValue();
        int e22=e2.intValue();
        double result2= (double)(e11-e22)/e22*100;
        //转化为实体
        rspBO.setYear(currentPO.getYaer());
        rspBO.setTotalCorporate(totalCorporate);
        rspBO.setNewCorporate(currentPO.getNewCorporate().toString());
        // Formats with the default locale to two decimals, so 25.0 becomes 25.00 and 33.333
        // becomes 33.33.
        rspBO.setNewCorporateRate(String.format("%.2f",result1));
        rspBO.setExtinctCorporate(currentPO.getExtinctCorporate().toString());
        rspBO.setExtinctCorporateRate(String.format("%.2f",result2));
        return rspBO;
    }
}
