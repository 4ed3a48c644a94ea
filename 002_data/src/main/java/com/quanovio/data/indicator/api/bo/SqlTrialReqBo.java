/*
 * Carries an SQL statement and an indicator id for a trial run, on top of SwapReqPageBO.
 */
package com.quanovio.data.indicator.api.bo;

import com.quanovio.data.bo.SwapReqPageBO;

import java.io.Serializable;

/**
 * 试算
 */
public class SqlTrialReqBo extends SwapReqPageBO implements Serializable {

    private String qSql;
    private Long qId;

    /**
     * The lowercase spelling getqSql makes bean introspection name the property qSql, matching the
     * field.
     */
    public String getqSql() {
        return qSql;
    }

    public void setqSql(String qSql) {
        this.qSql = qSql;
    }

    public Long getqId() {
        return qId;
    }

    public void setqId(Long qId) {
        this.qId = qId;
    }
}
