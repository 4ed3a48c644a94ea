/*
 * Returns the enterprise growth trend as one item per overview row from
 * CorporateOverviewInfoMapper.getList, copying each row's year, total count and trend-growth value
 * in the mapper's order.
 */
package com.quanovio.data.service.busi.impl.corporatepool;

import com.quanovio.data.corporatepool.QryTrendGrowthService;
import com.quanovio.data.corporatepool.bo.QryTrendGrowthRspBO;
import com.quanovio.data.corporatepool.bo.TrendGrowthBO;
import com.quanovio.data.dao.CorporateOverviewInfoMapper;
import com.quanovio.data.po.CorporateOverviewInfoPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @className QryTrendGrowthServiceimpl
 * @Description 查询企业增长趋势
 **/
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass= QryTrendGrowthService.class)
public class QryTrendGrowthServiceimpl implements QryTrendGrowthService {
    private static final Logger log = LoggerFactory.getLogger(QryTrendGrowthServiceimpl.class);
    @Autowired
    private CorporateOverviewInfoMapper corporateOverviewInfoMapper;

    @Override
    public QryTrendGrowthRspBO qryTrendGrowth() throws ZTBusinessException {
        QryTrendGrowthRspBO rspBO = new QryTrendGrowthRspBO();
        List<TrendGrowthBO> trendGrowthBOList = new ArrayList<>();
        // Unlike qryMainInfo, no year filter is applied here, so every stored year appears; an
        // empty table gives an empty list.
        List<CorporateOverviewInfoPO> corporateOverviewInfoPOList = corporateOverviewInfoMapper.getList();
        for (CorporateOverviewInfoPO corporateOverviewInfoPO : corporateOverviewInfoPOList) {
            TrendGrowthBO trendGrowthBO = new TrendGrowthBO();
            trendGrowthBO.setYear(corporateOverviewInfoPO.getYaer());
            trendGrowthBO.setTotalCorporate(corporateOverviewInfoPO.getTotolCorporate());
            // The trend value is passed through as stored; nothing is computed from consecutive
            // years here.
            trendGrowthBO.setTrend(corporateOverviewInfoPO.getTrendGrowth());
            trendGrowthBOList.add(trendGrowthBO);
        }
        rspBO.setTrendGrowthBOList(trendGrowthBOList);
        return rspBO;
    }
}
