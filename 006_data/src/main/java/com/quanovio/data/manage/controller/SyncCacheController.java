/*
 * Starts a cache synchronization job of the kind chosen by initSyncType and returns a code/message
 * map. It refuses the request when the type is unknown or when the Constants.SyncStatus flag for
 * that kind is already true. The switch maps each type to both the status flag it checks and the
 * operation-log mode. After CacheUpdateService.initSyncCache is called, a log entry is written
 * only if a mode was assigned. Failures while copying or logging are caught and logged, so they
 * never change the response.
 */
package com.quanovio.data.manage.controller;

import com.quanovio.data.config.ResponseResultBody;
import com.quanovio.data.manage.api.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.manage.api.bo.cache.SyncCacheReqBO;
import com.quanovio.data.manage.common.constant.Constants;
import com.quanovio.data.manage.common.util.CommTools;
import com.quanovio.data.manage.common.util.OperModeEnum;
import com.quanovio.data.manage.service.CacheUpdateService;
import com.quanovio.data.manage.service.OperLogService;

import java.util.HashMap;
import java.util.Map;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/data/syncCache")
@ResponseResultBody
public class SyncCacheController {

    private static final Logger logger = LoggerFactory.getLogger(SyncCacheController.class);

    @Autowired
    private CacheUpdateService cacheUpdateService;
    @Autowired
    private OperLogService operLogService;

    /**
     * 同步缓存
     *
     * @param reqBO
     * @return
     */
    @RequestMapping(value = "/initSyncCache")
    public Object initSyncCache(@Valid SyncCacheReqBO reqBO) {
        // The outcome is reported in this map rather than by exceptions: code "0" means the job
        // was started, and code "1" means it was refused.
        Map<String, String> rspBaseBO = new HashMap<>();

        // 对应同步类型当前是否正在执行
        Boolean status = false;

        //记录用户行为操作日志
        SwapInsertOperLogReqBO logReqBO = new SwapInsertOperLogReqBO();
        try {
            // A copy failure is only logged, so the sync can still start with a partly filled log
            // entry.
            BeanUtils.copyProperties(reqBO, logReqBO);
        } catch (Exception e) {
            logger.error("同步缓存接口记录用户行为异常，err:{}", e.getMessage());
        }

        // A missing request or missing type selects the all-caches flag and passes null to the
        // service.
        if (reqBO == null || reqBO.getInitSyncType() == null) {
            status = Constants.SyncStatus.allStatus;
        } else {
            // Types 1 to 6 each set a status flag and a log mode, and type 7 sets only a flag.
            switch (reqBO.getInitSyncType()) {
                case 1:
                    status = Constants.SyncStatus.commondWordStatus;
                    logReqBO.setOperMode(OperModeEnum.overwriteConfig.getDesc());
                    break;
                case 2:
                    status = Constants.SyncStatus.catalogStatus;
                    logReqBO.setOperMode(OperModeEnum.standardCateManage.getDesc());
                    break;
                case 3:
                    status = Constants.SyncStatus.typeFrequentStatus;
                    logReqBO.setOperMode(OperModeEnum.frequentManage.getDesc());
                    break;
                case 4:
                    status = Constants.SyncStatus.searchConfigStatus;
                    logReqBO.setOperMode(OperModeEnum.recallPolicyConfig.getDesc());
                    break;
                case 5:
                    status = Constants.SyncStatus.extThreeCatalogStatus;
                    logReqBO.setOperMode(OperModeEnum.outCateManage.getDesc());
                    break;
                case 6:
                    status = Constants.SyncStatus.synonymWordStatus;
                    logReqBO.setOperMode(OperModeEnum.synonymManage.getDesc());
                    break;
                // No log mode is set for index creation, so the check after the service call
                // writes no log entry for this type.
                case 7: //索引创建
                    status = Constants.SyncStatus.indexStatus;
                    break;
                // Any other value, for example 0 or 8, returns code "1" before any status check or
                // service call.
                default:
                    rspBaseBO.put("code", "1");
                    rspBaseBO.put("message", "initSyncType参数错误");
                    return rspBaseBO;
            }
        }
        // The chosen flag is read once here, and a true value refuses the request without starting
        // the job.
        if (status) {
            rspBaseBO.put("code", "1");
            rspBaseBO.put("message", "当前有同步任务正在执行，不允许重复执行！");
            return rspBaseBO;
        }
        cacheUpdateService.initSyncCache(reqBO == null ? null : reqBO.getInitSyncType());
        rspBaseBO.put("code", "0");
        rspBaseBO.put("message", "同步任务已经启动！");
        try {
            // A log entry is written only for types 1 to 6, because type 7 and the null-type path
            // leave the mode empty.
            if (!CommTools.strIsEmpty(logReqBO.getOperMode())) {
                logReqBO.setOperType("S");
                logReqBO.setOperContent("同步缓存");
                operLogService.insertOperLog(logReqBO);
            }
        } catch (Exception e) {
            logger.error("同步缓存接口记录用户行为异常，err:{}", e.getMessage());
        }
        return rspBaseBO;
    }

}
