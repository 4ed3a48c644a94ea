/*
 * Replaces the standard-code parameters attached to one column and records an operation log, all
 * in one transaction. After validation, the JSON list of column values and standard codes is
 * parsed, the column and its owning table are loaded, and every existing relation for the column
 * is deleted. Each list entry is matched to a standard code record and turned into a new relation
 * carrying the table and column names; its standard code is moved to status "3" if not already
 * there. The relations are inserted in one batch and the log is written last, and any failure
 * raises a business exception that rolls everything back.
 */
package com.quanovio.data.service.busi.impl.datastandard;

import com.alibaba.fastjson.JSON;
import com.quanovio.data.base.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.base.bo.SwapInsertOperLogRspBO;
import com.quanovio.data.base.service.SwapInsertOperLogService;
import com.quanovio.data.dao.CleanTableInfoDao;
import com.quanovio.data.dao.ColumnInfoDao;
import com.quanovio.data.dao.StandardCodeAllDao;
import com.quanovio.data.dao.StandardCodeRelationDao;
import com.quanovio.data.datastandard.bo.AddColumnParaReqBO;
import com.quanovio.data.datastandard.bo.ColumnStandardBO;
import com.quanovio.data.datastandard.service.AddColumnParaService;
import com.quanovio.data.po.CleanTableInfoPO;
import com.quanovio.data.po.ColumnInfoPO;
import com.quanovio.data.po.StandardCodeAllPO;
import com.quanovio.data.po.StandardCodeRelationPO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 添加参数
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = AddColumnParaService.class)
public class AddColumnParaServiceImpl implements AddColumnParaService {
    private static final Logger log = LoggerFactory.getLogger(AddColumnParaServiceImpl.class);
    private static final Logger logger = LoggerFactory.getLogger(AddColumnParaServiceImpl.class);

    @Autowired
    private StandardCodeRelationDao standardCodeRelationDao;

    @Autowired
    private StandardCodeAllDao standardCodeAllDao;

    @Autowired
    private ColumnInfoDao columnInfoDao;

    @Autowired
    private CleanTableInfoDao cleanTableInfoDao;

    @Autowired
    private SwapInsertOperLogService swapInsertOperLogService;

    /**
     * The business exceptions thrown here are unchecked, as validateParam throws them without
     * declaring them, so together with rollbackFor Exception every failure path rolls back.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void addColumnPara(AddColumnParaReqBO addColumnParaReqBO) throws ZTBusinessException {
        logger.info("入参{}",addColumnParaReqBO.toString());
        //校验
        validateParam(addColumnParaReqBO);
        //参数解析
        List<ColumnStandardBO> columnStandardBOList = JSON.parseArray(addColumnParaReqBO.getColumnStandardList(), ColumnStandardBO.class);
        //查询字段信息
        ColumnInfoPO columnInfoPO ;
        try {
            // Each DAO call is wrapped so the cause is logged and replaced by a fixed business
            // message. A null result is reported separately as a not-found error.
            columnInfoPO = columnInfoDao.getModelById(addColumnParaReqBO.getColumnCode());
        }catch (Exception e){
            logger.error("AddColumnParaService========>查询字段信息失败",e);
            throw new ZTBusinessException("查询字段信息失败");
        }

        if(null==columnInfoPO){
            throw new ZTBusinessException("未查询到字段信息");
        }
        //查询表信息
        CleanTableInfoPO cleanTableInfoPO ;
        try {
            // The table is found through the column's own tableCode rather than a request field,
            // so the new relation rows name the table that owns the column.
            cleanTableInfoPO= cleanTableInfoDao.getModelById(columnInfoPO.getTableCode());
        }catch (Exception e){
            logger.error("AddColumnParaService========>查询表信息失败",e);
            throw new ZTBusinessException("查询表信息失败");
        }
        if (null==cleanTableInfoPO){
            throw new ZTBusinessException("未查询到表信息");
        }
        //删除旧参数
        StandardCodeRelationPO standardCodeRelationPO = new StandardCodeRelationPO();
        standardCodeRelationPO.setColumnCode(addColumnParaReqBO.getColumnCode());
        try {
            // Deletes by column code only, which clears every relation of the column. An empty
            // JSON array therefore leaves the column with no relations, and any later failure
            // undoes this delete through the transaction.
            standardCodeRelationDao.deleteBy(standardCodeRelationPO);
        }catch (Exception e){
            logger.error("AddColumnParaService========>删除关系失败",e);
            throw new ZTBusinessException("删除关系失败");

        }

        List<StandardCodeRelationPO> standardCodeRelationPOList = new ArrayList<>();
       for (ColumnStandardBO columnStandardBO : columnStandardBOList){
           StandardCodeAllPO standardCodeAllPO =new StandardCodeAllPO();
           standardCodeAllPO.setParaType(addColumnParaReqBO.getParaType());
           standardCodeAllPO.setStandardType(addColumnParaReqBO.getStandardType());
           standardCodeAllPO.setStandardCode(columnStandardBO.getStandardCode());
           // The lookup combines the request's paraType and standardType with the entry's code and
           // the use status string "2,3". If no record matches, the whole call fails rather than
           // skipping the entry.
           standardCodeAllPO.setUseStatus("2,3");
           try {
               // The query result replaces the criteria object, so from here on this variable
               // holds the stored record whose uuid and status are used below.
               standardCodeAllPO=standardCodeAllDao.getModelBy(standardCodeAllPO);
           }catch (Exception e){
               logger.error("AddColumnParaService========>查询标准编码信息失败",e);
               throw new ZTBusinessException("查询标准编码信息失败");
           }
           if(null==standardCodeAllPO){
                throw new ZTBusinessException("未查询到标准编码信息或者该标准编码未启用");
           }
           StandardCodeRelationPO standardCodeRelationPO1=new StandardCodeRelationPO();
           standardCodeRelationPO1.setTableCode(cleanTableInfoPO.getTableCode());
           standardCodeRelationPO1.setTableName(cleanTableInfoPO.getTableName());
           standardCodeRelationPO1.setColumnCode(addColumnParaReqBO.getColumnCode());
           standardCodeRelationPO1.setColumnName(columnInfoPO.getColumnName());
           standardCodeRelationPO1.setParaValue(columnStandardBO.getParaValue());
           standardCodeRelationPO1.setStandardUuid(standardCodeAllPO.getUuid());
           standardCodeRelationPO1.setStatus("1");
           standardCodeRelationPOList.add(standardCodeRelationPO1);

           // Only a code not yet at status "3" is written back, through updateById on the loaded
           // record.
           if(!"3".equals(standardCodeAllPO.getStatus())){
               standardCodeAllPO.setStatus("3");
               try {
                   standardCodeAllDao.updateById(standardCodeAllPO);
               }catch (Exception e){
                   logger.error("AddColumnParaService========>修改标准编码状态失败",e);
                   throw new ZTBusinessException("修改标准编码状态失败");
               }

           }
       }
       // The batch runs after the loop, so no relation is inserted unless every entry resolved.
       // The empty check skips the call when the list is empty.
       if(!CollectionUtils.isEmpty(standardCodeRelationPOList)){
           try {
               standardCodeRelationDao.insertBatch(standardCodeRelationPOList);
           }catch (Exception e){
               logger.error("AddColumnParaService========>新增失败",e);
               throw new ZTBusinessException("新增失败");
           }

       }

        //记录日志
        SwapInsertOperLogReqBO swapInsertOperLogReqBO = new SwapInsertOperLogReqBO();
        // Same-named request properties are copied first. Operation type, content and mode are
        // then set explicitly, overriding any copied values of those names.
        BeanUtils.copyProperties(addColumnParaReqBO,swapInsertOperLogReqBO);
        // 标准化
        swapInsertOperLogReqBO.setOperType("S");
        // 操作内容:标准化:[字段名]字段
        swapInsertOperLogReqBO.setOperContent("标准化:["+columnInfoPO.getColumnName()+"]字段");
        swapInsertOperLogReqBO.setOperMode("清洗规则配置");
        // 记录日志
        log(swapInsertOperLogReqBO);
    }


    /**
     * Only presence is checked: Spring's isEmpty rejects null and empty strings but accepts
     * whitespace, and columnCode is tested only for null.
     */
    private void validateParam(AddColumnParaReqBO reqBO) {
        if(StringUtils.isEmpty(reqBO.getParaType())){
            throw new ZTBusinessException("必传参数标准编码【paraType】为空");
        }
        if(null == reqBO.getColumnCode()){
            throw new ZTBusinessException("必传参数字段编码【columnCode】为空");
        }
        if(StringUtils.isEmpty(reqBO.getStandardType())){
            throw new ZTBusinessException("必传参数标准类型【standardType】为空");
        }
        if(StringUtils.isEmpty(reqBO.getColumnStandardList())){
            throw new ZTBusinessException("必传参数字段值与标准编码值列表【columnStandardList】为空");
        }
    }


    /**
     * Any response code other than "0" counts as failure. Because this runs last inside the
     * transaction, the resulting exception rolls back the relation and status changes already
     * made.
     */
    private void log(SwapInsertOperLogReqBO swapInsertOperLogReqBO) {
        SwapInsertOperLogRspBO swapInsertOperLogRspBO = swapInsertOperLogService.insertOperLog(swapInsertOperLogReqBO);
        if (!"0".equals(swapInsertOperLogRspBO.getCode())) {
            throw new ZTBusinessException("操作日志记录失败!");
        }

    }

}
