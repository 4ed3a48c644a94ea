package com.quanovio.data.behavior.api;

import com.quanovio.data.behavior.api.bo.SeAddPurchaseInLogBO;
import com.quanovio.data.behavior.api.bo.SeAddPurchaseInLogRspBO;
import com.quanovio.data.behavior.api.bo.SeAddPurchaseOutLogBO;
import com.quanovio.data.behavior.api.bo.SeCollectionInLogBO;
import com.quanovio.data.behavior.api.bo.SeCollectionInLogRspBO;
import com.quanovio.data.behavior.api.bo.SeCommDetailInLogBO;
import com.quanovio.data.behavior.api.bo.SeCommDetailInLogRspBO;
import com.quanovio.data.behavior.api.bo.SeCommDetailOutLogBO;
import com.quanovio.data.behavior.api.bo.SeSearchInLogBO;
import com.quanovio.data.behavior.api.bo.SeSearchInLogRspBO;
import com.quanovio.data.behavior.api.bo.SeSearchOutLogBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 搜索模块-用户行为日志服务（实现类在 search-engine-group/1.0.0/{本接口全名}/{方法名} 下暴露）
 */
@TempServiceInfo(version = "1.0.0", group = "search-engine-group", invokeTypes = {ServiceInvokeType.SpringCloud})
public interface SmartSeBehaviorLogAbilityService {

    /** 搜索日志入参 */
    SeSearchInLogRspBO putSearchInLog(SeSearchInLogBO reqBO);

    /** 搜索日志出参 */
    void putSearchOutLog(SeSearchOutLogBO reqBO);

    /** 加购日志入参 */
    SeAddPurchaseInLogRspBO putAddPurchaseInLog(SeAddPurchaseInLogBO reqBO);

    /** 加购日志出参 */
    void putAddPurchaseOutLog(SeAddPurchaseOutLogBO reqBO);

    /** 商品详情日志入参 */
    SeCommDetailInLogRspBO putCommDetailInLog(SeCommDetailInLogBO reqBO);

    /** 商品详情日志出参 */
    void putCommDetailOutLog(SeCommDetailOutLogBO reqBO);

    /** 收藏日志入参 */
    SeCollectionInLogRspBO putCollectionInLog(SeCollectionInLogBO reqBO);
}
