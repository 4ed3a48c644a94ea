/*
 * Derives a physical target table name from a source table name: one method appends "_df" and the
 * other "_dr". Both first insert an optional suffix looked up in SwapCommConstant.tableSuffix by
 * task type. The two methods validate and build the name the same way and differ only in the final
 * token; neither reads the database.
 */
package com.quanovio.data.service.busi.impl.table;

import com.quanovio.data.constant.SwapCommConstant;
import com.quanovio.data.dao.TableInfoDao;
import com.quanovio.data.table.bo.GoveCreateTargetTableNameReqBO;
import com.quanovio.data.table.bo.GoveCreateTargetTableNameRspBO;
import com.quanovio.data.table.service.GoveCreateTargetTableNameService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 表的命名规则（任务类型有对应后缀时，在源表名字后追加“_后缀”）：
 * <p>
 * （1）全量表：源表名字_df
 * <p>
 * （2）差分表：源表名字_dr
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = GoveCreateTargetTableNameService.class)
public class GoveCreateTargetTableNameServiceImpl implements GoveCreateTargetTableNameService {
    private static final Logger log = LoggerFactory.getLogger(GoveCreateTargetTableNameServiceImpl.class);
    @Autowired
    private TableInfoDao tableInfoDao;

    /**
     * 物理表全量设置名称
     *
     * @param reqBO 入参
     * @return GoveCreateTargetTableNameRspBO 物理表全量设置
     * @throws ZTBusinessException
     */
    @Override
    public GoveCreateTargetTableNameRspBO qryDfTableName(GoveCreateTargetTableNameReqBO reqBO) throws ZTBusinessException {
        GoveCreateTargetTableNameRspBO rspBO = new GoveCreateTargetTableNameRspBO();

        // A missing or empty source table name is rejected before any lookup; no other request
        // field is checked, so null task types still reach the lookup below.
        if (StringUtils.isEmpty(reqBO.getSourceTableName())) throw new ZTBusinessException("必传参源表名【sourceTableName】为空！");

        // The lookup key joins the big and sub task types with an underscore, e.g. big type 2 and
        // sub type 01 give "2_01"; a null type is concatenated as the text "null".
        String fc = SwapCommConstant.tableSuffix.get(reqBO.getTaskBigType() + "_" + reqBO.getTaskSubType());
        // A found suffix gains a leading underscore, while a null or empty result becomes an empty
        // string, so no stray separator is added.
        if (!StringUtils.isEmpty(fc)) fc = "_" + fc;
        else fc = "";

        // Example: source "orders" with suffix "inc" yields "orders_inc_df"; with no suffix it
        // yields "orders_df".
        rspBO.setTargetTableName(reqBO.getSourceTableName() + fc + "_df");

        return rspBO;
    }

    /**
     * 物理表差分设置名称
     *
     * @param reqBO 入参
     * @return GoveCreateTargetTableNameRspBO 物理表差分设置
     * @throws ZTBusinessException
     */
    @Override
    public GoveCreateTargetTableNameRspBO qryDrTableName(GoveCreateTargetTableNameReqBO reqBO) throws ZTBusinessException {
        GoveCreateTargetTableNameRspBO rspBO = new GoveCreateTargetTableNameRspBO();

        if (StringUtils.isEmpty(reqBO.getSourceTableName())) throw new ZTBusinessException("必传参源表名【sourceTableName】为空！");

        // Same suffix rule as the full-table method above.
        String fc = SwapCommConstant.tableSuffix.get(reqBO.getTaskBigType() + "_" + reqBO.getTaskSubType());
        if (!StringUtils.isEmpty(fc)) fc = "_" + fc;
        else fc = "";

        // Only the trailing token differs from the full-table name, e.g. "orders_inc_dr" or
        // "orders_dr".
        rspBO.setTargetTableName(reqBO.getSourceTableName() + fc + "_dr");

        return rspBO;
    }
}
