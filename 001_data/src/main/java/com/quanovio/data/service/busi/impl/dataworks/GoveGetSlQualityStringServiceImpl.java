/*
 * Builds the _sl script for a quality-check task: it appends the task's table suffix to the table
 * name and hands the result to GoveGetSlStringServiceImpl.slSql.
 */
package com.quanovio.data.service.busi.impl.dataworks;

import com.quanovio.data.constant.SwapCommConstant;
import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.data.dataworks.service.GoveGetSlQualityStringService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 生成质量检测脏数据表(表名_后缀_sl)的脚本: 质量检测脏数据明细表(表名_后缀_dr)去重后的数据
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = GoveGetSlQualityStringService.class)
public class GoveGetSlQualityStringServiceImpl implements GoveGetSlQualityStringService {

    private static final Logger log = LoggerFactory.getLogger(GoveGetSlQualityStringServiceImpl.class);

    @Override
    public String slStr(CreateImportFileReqBO importFileReqBO) throws ZTBusinessException {
        //表后缀
        String fc = SwapCommConstant.tableSuffix.get(importFileReqBO.getTaskBigType() + "_" + importFileReqBO.getTaskSubType());
        // The suffix is looked up under taskBigType_taskSubType. With a value such as abc, table t
        // becomes t_abc, so the script reads t_abc_dr and writes t_abc_sl. With no value, the
        // plain name is used.
        if (StringUtils.isNotEmpty(fc)) {
            fc = "_" + fc;
        } else {
            fc = "";
        }
        return GoveGetSlStringServiceImpl.slSql(importFileReqBO, importFileReqBO.getTableName() + fc);
    }
}
