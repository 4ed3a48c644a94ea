/*
 * Provides seven GET endpoints, each of which builds one behavior-log BO filled with fixed sample
 * values and passes it to the matching put method of SmartSeBehaviorLogAbilityService. Four
 * endpoints return the service's result as the response body. The other three are void and discard
 * that result. No endpoint reads any request input, so every call sends the same values, apart
 * from the createTime stamp.
 */
package com.quanovio.data.searchengine.controller;

import com.quanovio.data.behavior.api.SmartSeBehaviorLogAbilityService;
import com.quanovio.data.behavior.api.bo.SeAddPurchaseInLogBO;
import com.quanovio.data.behavior.api.bo.SeAddPurchaseOutLogBO;
import com.quanovio.data.behavior.api.bo.SeCollectionInLogBO;
import com.quanovio.data.behavior.api.bo.SeCommDetailInLogBO;
import com.quanovio.data.behavior.api.bo.SeCommDetailOutLogBO;
import com.quanovio.data.behavior.api.bo.SeSearchInLogBO;
import com.quanovio.data.behavior.api.bo.SeSearchOutLogBO;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/test")
public class TestController {

    /**
     * Although the field is named shadingService, it is typed SmartSeBehaviorLogAbilityService,
     * and every endpoint calls one of its put methods.
     */
    @Autowired
    private SmartSeBehaviorLogAbilityService shadingService;

    @RequestMapping(value = "/getShadingList", method = RequestMethod.GET)
    public Object getShadingList() {

        // Search-in log: the two identifiers are set as long values and every query field as a
        // fixed string, and the service's return value becomes the response body.
        SeSearchInLogBO reqBO=new SeSearchInLogBO();
        // The cast turns the int literal into a long; an int literal cannot be boxed to Long, so
        // the cast is needed wherever the setter takes Long.
        reqBO.setTraceId((long) 123);
        reqBO.setSearchId((long) 123);
        // new Date() stamps the record with the time of each request, so this field varies between
        // calls while the rest stay fixed.
        reqBO.setCreateTime(new Date());
        reqBO.setPageNo("1");
        reqBO.setPageSize("10");
        reqBO.setQueryStr("gg");
        reqBO.setQueryChannelId("1");
        reqBO.setCategoryId("1");
        reqBO.setLevel("1");
        reqBO.setBrandId("1");
        reqBO.setSupplierShopId("1");
        reqBO.setOrderByColumn("1");
        reqBO.setOrderType("1");
        reqBO.setMinSalePrice("1");
        reqBO.setMaxSalePrice("1");
        reqBO.setMustTermsList("1");
        reqBO.setMustNotTermsList("1");
        reqBO.setShouldList("1");
        reqBO.setShouldNotList("1");
        reqBO.setAgreementId("1");
        reqBO.setOrgPath("1");
        reqBO.setOrgIdIn("1");
        reqBO.setUserId("1");
        reqBO.setUserPermission("1");
        reqBO.setActivityId("1");
        reqBO.setCompanyId("1");
        reqBO.setAccuracyFlag("1");
        reqBO.setQueryFilterList("1");
        reqBO.setQueryPropertyList("1");
        reqBO.setCommodityTypeIds("1");

        return shadingService.putSearchInLog(reqBO);

    }

    @RequestMapping(value = "/getShadingList2", method = RequestMethod.GET)
    public void getShadingList2() {

        // Void handler: the search-out log is sent and the service result is dropped, so the
        // client gets an empty body.
        SeSearchOutLogBO reqBO=new SeSearchOutLogBO();
        reqBO.setTraceId((long) 123);
        reqBO.setSearchId((long) 123);
        reqBO.setCreateTime(new Date());
        reqBO.setPageNo("1");
        reqBO.setPageSize("1");
        reqBO.setRecordsTotal("1");
        reqBO.setTotal("1");
        reqBO.setResult("1");

        shadingService.putSearchOutLog(reqBO);


    }


    @RequestMapping(value = "/getShadingList3", method = RequestMethod.GET)
    public Object getShadingList3() {

        // Add-purchase-in log, with addId, traceId and searchId as long values; the service result
        // is returned to the caller.
        SeAddPurchaseInLogBO reqBO=new SeAddPurchaseInLogBO();
        reqBO.setAddId((long) 23);
        reqBO.setTraceId((long) 123);
        reqBO.setSearchId((long) 123);
        reqBO.setCreateTime(new Date());
        reqBO.setUserId("1");
        reqBO.setUserPermission("1");
        reqBO.setOrgPath("1");
        reqBO.setOrgIdIn("1");
        reqBO.setUserIdIn("1");
        reqBO.setAddGoods("1");
        reqBO.setProvince("1");
        reqBO.setCity("1");
        reqBO.setCounty("1");
        reqBO.setTown("1");
        reqBO.setSkuId("1");


        return shadingService.putAddPurchaseInLog(reqBO);


    }



    @RequestMapping(value = "/getShadingList4", method = RequestMethod.GET)
    public void getShadingList4() {

        SeAddPurchaseOutLogBO reqBO=new SeAddPurchaseOutLogBO();
        reqBO.setAddId((long) 234);
        // In this BO traceId and searchId are passed as strings, whereas the other log BOs in this
        // class take them as long values.
        reqBO.setTraceId("123");
        reqBO.setSearchId("123");
        reqBO.setCreateTime(new Date());
        reqBO.setTipSuccesFlag("1");
        reqBO.setSkuIdMap("1");

        // The service result is discarded and the response body is empty.
        shadingService.putAddPurchaseOutLog(reqBO);

    }

    @RequestMapping(value = "/getShadingList5", method = RequestMethod.GET)
    public Object getShadingList5() {

        // Commodity-detail-in log; the location, quantity and total fields all receive fixed
        // strings, and the service result is returned.
        SeCommDetailInLogBO reqBO=new SeCommDetailInLogBO();
        reqBO.setDetailId((long) 32424);
        reqBO.setTraceId((long) 123);
        reqBO.setSearchId((long) 123);
        reqBO.setCreateTime(new Date());
        reqBO.setUserId("3");
        reqBO.setUserPermission("32");
        reqBO.setSkuId("32");
        reqBO.setSupplierShopId("23");
        reqBO.setProvince("23");
        reqBO.setCity("23");
        reqBO.setCounty("23");
        reqBO.setTown("23");
        reqBO.setNum("23");
        reqBO.setCompanyId("32");
        reqBO.setRecordsTotal("32");
        reqBO.setTotal("3");

        return shadingService.putCommDetailInLog(reqBO);


    }

    @RequestMapping(value = "/getShadingList6", method = RequestMethod.GET)
    public void getShadingList6() {

        SeCommDetailOutLogBO reqBO=new SeCommDetailOutLogBO();
        reqBO.setDetailId((long) 3244);
        reqBO.setTraceId((long) 123);
        reqBO.setSearchId((long) 213);
        reqBO.setCreateTime(new Date());
        reqBO.setCommdDetailsInfo("3");
        reqBO.setSkuInfoSaleNum("3");
        reqBO.setEntAgreementCode("3");


        // Void handler, so the detail-out log is sent and nothing is returned to the client.
        shadingService.putCommDetailOutLog(reqBO);


    }

    @RequestMapping(value = "/getShadingList7", method = RequestMethod.GET)
    public Object getShadingList7() {
        // Collection-in log describing one SKU with its shop and supplier fields, and the service
        // result is returned.
        SeCollectionInLogBO reqBO=new SeCollectionInLogBO();
        reqBO.setCollectionId((long) 23);
        reqBO.setTraceId((long) 32);
        reqBO.setSearchId((long) 12);
        reqBO.setCreateTime(new Date());
        reqBO.setUserId("12");
        reqBO.setUserPermission("21");
        reqBO.setMemIdIn("21");
        reqBO.setSkuId("12");
        reqBO.setSkuName("2");
        reqBO.setShopCode("2");
        reqBO.setSkuImgUrl("21");
        reqBO.setSkuSource("21");
        reqBO.setSupplierName("21");
        reqBO.setSupplierShopId("12");
        reqBO.setSupplierShopName("2");

        return shadingService.putCollectionInLog(reqBO);


    }

}
