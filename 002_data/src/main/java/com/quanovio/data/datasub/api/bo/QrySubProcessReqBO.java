/*
 * Query holder, extending SwapReqPageBO, for a mapping code given at construction plus a table
 * name, a Chinese table name and a status byte, all of which can be changed through setters.
 */
package com.quanovio.data.datasub.api.bo;

import com.quanovio.data.bo.SwapReqPageBO;

public class QrySubProcessReqBO extends SwapReqPageBO {


    private Long mappingCode; // 挂接编码

    private String changeTableName; // 挂接表名

    /**
     * A boxed Byte, so it may be null, and any value it holds lies between -128 and 127.
     */
    private Byte status;//处理状态

    private String changeTableCName; //挂接表中文名

    /**
     * As the only constructor it removes the implicit no-argument one, so each instance starts
     * with a mapping code, possibly null.
     */
    public QrySubProcessReqBO(Long mappingCode){
        this.mappingCode = mappingCode;
    }

    public Long getMappingCode() {
        return mappingCode;
    }

    public void setMappingCode(Long mappingCode) {
        this.mappingCode = mappingCode;
    }

    public String getChangeTableName() {
        return changeTableName;
    }

    public void setChangeTableName(String changeTableName) {
        this.changeTableName = changeTableName;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getChangeTableCName() {
        return changeTableCName;
    }

    public void setChangeTableCName(String changeTableCName) {
        this.changeTableCName = changeTableCName;
    }

    /**
     * Covers the four fields declared here; fields inherited from SwapReqPageBO are left out.
     */
    @Override
    public String toString() {
        return "QrySubProcessReqBO{" +
                "mappingCode=" + mappingCode +
                ", changeTableName='" + changeTableName + '\'' +
                ", status=" + status +
                ", changeTableCName='" + changeTableCName + '\'' +
                '}';
    }
}
