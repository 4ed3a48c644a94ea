package com.quanovio.data.service.busi.impl.ranger.model;

public class RangerAPI {


    public static final String createUser = "/service/xusers/secure/users";

    /**
     * 创建策略
     */
    public static final String createPolicy = "/service/public/v2/api/policy";


    public static final String updatePolicyByID = "/service/public/v2/api/policy/{id}";

    public static final String updatePolicyByName = "/service/public/v2/api/service/{serviceName}/policy/{policyName}";

    /**
     * This is the same path as updatePolicyByID, so only the HTTP method (DELETE or PUT) tells the
     * two calls apart.
     */
    public static final String deletePolicyByID = "/service/public/v2/api/policy/{id}";

    public static final String deletePolicyByName = "/service/public/v2/api/policy?servicename={serviceName}&policyname={policyName}";

}
