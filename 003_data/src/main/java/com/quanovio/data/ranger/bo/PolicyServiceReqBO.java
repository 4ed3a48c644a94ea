/*
 * Request to a Ranger policy service, carrying policy id, service name, policy name and the policy
 * itself as raw JSON text.
 */
package com.quanovio.data.ranger.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * ranger授权策略请求
 */
@Data
public class PolicyServiceReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 策略id */
    private String id;
    /** 服务名 */
    private String serviceName;
    /** 策略名 */
    private String policyName;
    /** 策略内容（ranger policy json） */
    private String json;
}
