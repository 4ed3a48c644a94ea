/*
 * Offers one POST endpoint that asks ShadingService for a set of strings matching the request's
 * pName and returns it as the data of an RspBO, or a -9999 RspBO when the lookup throws.
 */
package com.quanovio.data.searchengine.controller;

import com.quanovio.data.searchengine.bo.RspBO;
import com.quanovio.data.searchengine.bo.ShadingReqBO;
import com.quanovio.data.searchengine.service.ShadingService;

import java.util.Set;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/shading")
public class ShadingController {

    @Autowired
    private ShadingService shadingService;

    @RequestMapping(value = "/getShadingList", method = RequestMethod.POST)
    public Object getShadingList(@Valid ShadingReqBO reqBO) {
        // Without @RequestBody, reqBO is bound from request parameters rather than from a JSON
        // body; when it is null, result stays null and the RspBO carries null data.
        try {
            Set<String> result = null;
            if (reqBO != null) {
                result = shadingService.getShadingList(reqBO.getpName());
            }
            RspBO rspBO = new RspBO();
            rspBO.setData(result);
            return rspBO;
        } catch (Exception e) {
            e.printStackTrace();
            return new RspBO("-9999", "查询失败！");
        }
    }

}
