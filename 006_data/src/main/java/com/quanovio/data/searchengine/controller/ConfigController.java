/*
 * Two POST endpoints under /config: one returns GetInitConfigService's string map as RspBO data,
 * and the other runs SyncCacheService.initSync on demand, the same call AfterRunner makes at
 * startup. Each prints any caught Exception and answers with code -9999.
 */
package com.quanovio.data.searchengine.controller;

import com.quanovio.data.searchengine.bo.RspBO;
import com.quanovio.data.searchengine.service.GetInitConfigService;
import com.quanovio.data.searchengine.service.SyncCacheService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/config")
public class ConfigController {

    @Autowired
    private SyncCacheService syncCacheService;

    @Autowired
    private GetInitConfigService getInitConfigService;


    @RequestMapping(value = "/getInitConfig",method = RequestMethod.POST)
    public Object getInitConfig(){
        try {
            Map<String,String> result = getInitConfigService.getInitConfig();
            RspBO rspBO = new RspBO();
            rspBO.setData(result);
            return rspBO;
        }catch (Exception e){
            e.printStackTrace();
        }
        return new RspBO("-9999","查询失败！");
    }


    @RequestMapping(value = "/syncCache",method = RequestMethod.POST)
    public Object syncCacheConfig(){
        try{
            syncCacheService.initSync();
            // A fresh RspBO with no data is the success answer for the sync.
            return new RspBO();
        }catch (Exception e){
            e.printStackTrace();
        }
        return new RspBO("-9999","同步失败！");
    }



}
