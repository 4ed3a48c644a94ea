/*
 * Declares the Dubbo contract for creating, updating and deleting Ranger authorization policies,
 * with every call taking the same request BO and returning a String.
 */
package com.quanovio.data.ranger.service;

import com.quanovio.data.ranger.bo.PolicyServiceReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 *ranger授权策略接口服务
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = { ServiceInvokeType.Dubbo })
public interface PolicyServiceBaseService {

    String createPolicy(PolicyServiceReqBO reqBO);
    
    // Update and delete each come in two forms; since both take the same BO, the chosen method
    // selects the variant.
    String updatePolicy(PolicyServiceReqBO reqBO);

    String updatePolicyByName(PolicyServiceReqBO reqBO);
    
    String deletePolicy(PolicyServiceReqBO reqBO);
    
    String deletePolicyByName(PolicyServiceReqBO reqBO);

}
