/*
 * Caller identity on requests: user id, two names and organization, with plain accessors and a
 * toString of all five.
 */
package com.quanovio.plugin.base.bo;

import java.io.Serializable;

/**
 * Stand-in (stubs/framework) for the platform's request base: who calls.
 */
public class ReqInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;
    private String name;
    private String username;
    private Long orgId;
    private String orgName;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    @Override
    public String toString() {
        return "ReqInfo{userId=" + userId + ", name='" + name + "', username='" + username + "', orgId=" + orgId
                + ", orgName='" + orgName + "'}";
    }
}
