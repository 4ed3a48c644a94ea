/*
 * Carries an audit decision on an API subscription, made up of the record id, a description and
 * the resulting state, with a toString that prints all three fields.
 */
package com.quanovio.data.datashare.api.bo;

import java.io.Serializable;

public class DataApiSubAuditingReqBo implements Serializable {
    private Long id;
    private String subDesc;
    private Integer subState;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSubDesc() {
        return subDesc;
    }

    public void setSubDesc(String subDesc) {
        this.subDesc = subDesc;
    }

    public Integer getSubState() {
        return subState;
    }

    public void setSubState(Integer subState) {
        this.subState = subState;
    }

    @Override
    public String toString() {
        // Null fields print as null, and subDesc is wrapped in single quotes, so id 5, description
        // ok and state 1 give DataApiSubAuditingReqBo{id=5, subDesc='ok', subState=1}.
        return "DataApiSubAuditingReqBo{" +
                "id=" + id +
                ", subDesc='" + subDesc + '\'' +
                ", subState=" + subState +
                '}';
    }
}
