package com.quanovio.data.table.service;

import com.quanovio.data.table.bo.SwapBindRelationshipReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 *描述:该services绑定关联关系。
 * 数据提供方：
 * 业务数据层( 业务数据同步（业务表）)初始灌数交换：业务系统表、交换系统静态表、 交换系统日志表。
 *         初始灌数任务删除绑定关系 业务系统表 ->交换临时表->资源表
 * 业务数据层：(静态表) 结构化DF 绑定关系 (a) 交换系统静态表-> 交换临时表 ->(b) 资源系统业务系统表
 *          非结构DF 绑定关系 (a) 交换系统静态表-> 交换临时表 ->(b) 资源系统非结构业务系统表
 * 分析层：DR 绑定关系 交换系统日志表 ->交换临时表->(b)资源系统分析层表
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = {ServiceInvokeType.Dubbo})
public interface SwapBindRelationshipService {

    /**
     * 描述：保存关联关系
     */
    void bindRelationship(SwapBindRelationshipReqBO reqBO)throws ZTBusinessException;
}
