/*
 * Computes the quality capability model, five average first-level scores, for a department, date
 * range and list of tables. It queries the mapper once per table and sorts each returned score
 * into a bucket by quality quota type, A to E. It then averages each bucket to one decimal place.
 * The response list always holds exactly five strings in the order A, B, C, D, E, with "0.0" for
 * any type that received no scores.
 */
package com.quanovio.data.service.busi.impl.quality;

import com.quanovio.data.dao.ReportOneLevelQuotaMapper;
import com.quanovio.data.po.ReportOneLevelQuotaPO;
import com.quanovio.data.datagovernance.api.quality.bo.QryQualityCapabilityModelReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryQualityCapabilityModelRspBO;
import com.quanovio.data.quality.service.QryQualityCapabilityModelService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * 描述: 数据质量系统-数据质量报告生成-数据质量能力模型<br>
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = QryQualityCapabilityModelService.class)
public class QryQualityCapabilityModelServiceImpl implements QryQualityCapabilityModelService {

    private static final Logger log = LoggerFactory.getLogger(QryQualityCapabilityModelServiceImpl.class);

    @Autowired
    private ReportOneLevelQuotaMapper reportOneLevelQuotaMapper;


    /**
     * Department, both dates and a non-empty table list are checked before any query, so a bad
     * request fails without touching the mapper.
     */
    @Override
    public QryQualityCapabilityModelRspBO qryQualityCapabilityModel(QryQualityCapabilityModelReqBO reqBO) throws ZTBusinessException {


        //初步非空校验
        if(StringUtils.isBlank(reqBO.getDeptCode())) {
            throw new ZTBusinessException("请传入部门编码");
        }
        if(StringUtils.isBlank(reqBO.getStartDate()) || StringUtils.isBlank(reqBO.getEndDate())) {
            throw new ZTBusinessException("请传入时间范围");
        }
        if(CollectionUtils.isEmpty(reqBO.getTableNameList())){
            throw new ZTBusinessException("请传入表名称列表");
        }

        QryQualityCapabilityModelRspBO rspBO = new QryQualityCapabilityModelRspBO();
        // The position in this list carries the meaning, from index 0 for type A to index 4 for
        // type E, so the five adds below must stay in that order.
        List<String> oneLevelScoreList = new ArrayList<>();    //接口返回的oneLevelScore的list,需要保证A~E的顺序

        //oneLevelScore按质量指标维度存储中间List
        List<Double> aList = new ArrayList<>();
        List<Double> bList = new ArrayList<>();
        List<Double> cList = new ArrayList<>();
        List<Double> dList = new ArrayList<>();
        List<Double> eList = new ArrayList<>();
        //遍历所有数据表，qualityQuotaType进入对应的List里
        for (String s : reqBO.getTableNameList()) {
            // One probe record and one query per table name. A name listed twice is queried twice,
            // and its scores count twice in the averages.
            ReportOneLevelQuotaPO reportOneLevelQuotaPO = new ReportOneLevelQuotaPO();
            reportOneLevelQuotaPO.setDeptCode(reqBO.getDeptCode());
            reportOneLevelQuotaPO.setStartDate(reqBO.getStartDate());
            reportOneLevelQuotaPO.setEndDate(reqBO.getEndDate());
            reportOneLevelQuotaPO.setTableName(s);
            reportOneLevelQuotaPO.setTaskSubType(reqBO.getTaskSubType());
            //查询各表各质量类型的oneLevel的结果
            List<ReportOneLevelQuotaPO> reportOneLevelQuotaPOList = reportOneLevelQuotaMapper.qryQualityCapabilityModel(reportOneLevelQuotaPO);
            // Quota types other than A to E match no case, and their scores are dropped.
            for (ReportOneLevelQuotaPO oneLevelQuotaPO : reportOneLevelQuotaPOList) {
                //设置各质量类型的oneLevelScore存入对应List
                switch (oneLevelQuotaPO.getQualityQuotaType()){
                    case "A":
                        aList.add(oneLevelQuotaPO.getOneLevelScore());
                        break;
                    case "B":
                        bList.add(oneLevelQuotaPO.getOneLevelScore());
                        break;
                    case "C":
                        cList.add(oneLevelQuotaPO.getOneLevelScore());
                        break;
                    case "D":
                        dList.add(oneLevelQuotaPO.getOneLevelScore());
                        break;
                    case "E":
                        eList.add(oneLevelQuotaPO.getOneLevelScore());
                        break;
                }
            }
        }
        //结果按质量指标维度计算平均值
        oneLevelScoreList.add(aList.size() > 0 ? String.format("%.1f",aList.stream().mapToDouble(Double::doubleValue).average().getAsDouble()) : "0.0");
        // Each average pools every score of one type across all tables rather than per table. For
        // example, A scores of 80.0 and 85.5 average to 82.75, which "%.1f" formats as "82.8".
        // String.format uses the JVM default locale, so the decimal separator follows it. The size
        // check keeps getAsDouble from being called on an empty average, which would throw.
        oneLevelScoreList.add(bList.size() > 0 ? String.format("%.1f",bList.stream().mapToDouble(Double::doubleValue).average().getAsDouble()) : "0.0");
        oneLevelScoreList.add(cList.size() > 0 ? String.format("%.1f",cList.stream().mapToDouble(Double::doubleValue).average().getAsDouble()) : "0.0");
        oneLevelScoreList.add(dList.size() > 0 ? String.format("%.1f",dList.stream().mapToDouble(Double::doubleValue).average().getAsDouble()) : "0.0");
        oneLevelScoreList.add(eList.size() > 0 ? String.format("%.1f",eList.stream().mapToDouble(Double::doubleValue).average().getAsDouble()) : "0.0");

        //退出循环，封装返回值
        rspBO.setOneLevelScoreList(oneLevelScoreList);

        return rspBO;
    }
}
