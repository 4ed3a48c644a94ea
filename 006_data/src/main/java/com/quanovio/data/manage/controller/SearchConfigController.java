/*
 * Exposes search configuration endpoints under /data/searchConfig, all POST, each handing its
 * bound request object to SearchConfigService and keeping no state of its own. The two write
 * endpoints check the BindingResult first and stop with a ZTBusinessException before the service
 * is reached when validation fails.
 */
package com.quanovio.data.manage.controller;

import com.quanovio.data.config.ResponseResultBody;
import com.quanovio.data.manage.api.SearchConfigNewBo;
import com.quanovio.data.manage.api.bo.SearchAllConfigReq;
import com.quanovio.data.manage.api.bo.SearchAllConfigRspBO;
import com.quanovio.data.manage.api.bo.SearchSortConfigReq;
import com.quanovio.data.manage.service.SearchConfigService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.ObjectError;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/data/searchConfig")
@ResponseResultBody
public class SearchConfigController {

    @Autowired
    private SearchConfigService searchConfigService;

    @RequestMapping(value = "/getInitConfig", method = RequestMethod.POST)
    public Object getInitConfig() {
        // The service result is returned unchanged as the response value.
        return searchConfigService.getInitConfig();
    }

    @RequestMapping(value = "/queryAllConfigList", method = RequestMethod.POST)
    public Object queryAllConfigList(@Valid SearchAllConfigReq reqBO) {
        // No BindingResult follows this @Valid parameter, so a validation failure raises Spring's
        // own binding exception before this line runs instead of a ZTBusinessException.
        SearchAllConfigRspBO rspBO = searchConfigService.queryAllConfigList(reqBO);
        return rspBO;
    }


    @RequestMapping(value = "/updateAllConfig",method = RequestMethod.POST)
    public Object updateAllConfig(@Valid SearchSortConfigReq reqBO, BindingResult result){
        // 参数校验
        if (result.hasErrors()) {
            // Only the first error's default message reaches the caller; any further validation
            // errors are dropped.
            throw new ZTBusinessException(((ObjectError) result.getAllErrors().get(0)).getDefaultMessage());
        }
        searchConfigService.updateAllConfig(reqBO);

        // The handler gives back no payload of its own once the service call returns normally.
        return null;


    }

    @RequestMapping(value = "/addAutoConfig",method = RequestMethod.POST)
    public Object addAutoConfig(@Valid SearchConfigNewBo reqBO, BindingResult result){
        // 参数校验
        if (result.hasErrors()) {
            // Same rule as the update endpoint: only the first validation error's message is
            // reported, and the service is not called.
            throw new ZTBusinessException(((ObjectError) result.getAllErrors().get(0)).getDefaultMessage());
        }
        searchConfigService.addAutoConfig(reqBO);

        return null;


    }
}
