/*
 * Daily job that refreshes outer catalog data through SearchOuterCatalogService, but only when
 * isOpenSync is true. It runs under a Redis lock whose key is "update_catalog_data" plus the
 * current date, so only one instance updates per day, and finally releases that lock.
 */
package com.quanovio.data.manage.task;

import com.quanovio.data.manage.common.util.DateUtil;
import com.quanovio.data.manage.constant.JedisHelper;
import com.quanovio.data.manage.service.SearchOuterCatalogService;
import com.quanovio.data.manage.service.SearchThreeCatalogService;
import com.quanovio.plugin.cache.CacheClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.Scheduled;

@Configuration
public class updateCatalogDataTask {
    private static final Logger log = LoggerFactory.getLogger(updateCatalogDataTask.class);
    @Autowired
    private SearchThreeCatalogService searchThreeCatalogService;

    @Autowired
    private SearchOuterCatalogService searchOuterCatalogService;

    @Autowired
    private CacheClient cacheClient;

    /**
     * Defaults to false when the property is absent, so the job does nothing until it is enabled.
     */
    @Value("${isOpenSync:false}") boolean isOpenSync;

    /**
     * The property task.time.update.catalog overrides the daily 02:00 default.
     */
    @Scheduled(cron = "${task.time.update.catalog:0 0 2 * * ?}")
    protected void updateCatalogData() {

        // Returns before taking the lock, so a disabled instance never touches the cache.
        if(!isOpenSync){
            log.info("未开启定时同步数据到配置库");
            return;
        }

       String lockKey = "update_catalog_data"+DateUtil.getCurrentDateNew();
        try{
            //若未获取到锁
            Boolean flag = JedisHelper.tryGetDistributedLock(cacheClient.getJedisPool().getResource(), lockKey, false, null);
            if(!flag){
                log.info("-----------updateCatalogData定时任务有其他进程正在执行中,直接返回----");
                return;
            }
            log.info("频用词及类目更新定时任务=============start");
            searchOuterCatalogService.updateOuterCatalogData();
            log.info("频用词及类目更新定时任务=============end");
        }catch(Exception e){
            e.printStackTrace();
            log.error("定时任务失败，失败原因为:",e);
        } finally{
            JedisHelper.releaseDistributedLock(cacheClient.getJedisPool().getResource(), lockKey,null);
        }

    }



}
