/*
 * Serializable pair of a Long unid, commented as a task id, and a flieName String, commented as a
 * json script file name; both are set by the constructor or setters and read back unchanged.
 */
package com.quanovio.data.dataX.bo;

import java.io.Serializable;

public class WriterECSBO implements Serializable {

    // 任务id
    Long unid;

    // json脚本文件名称
    String flieName;

    public WriterECSBO() {
    }

    public WriterECSBO(Long unid, String flieName) {
        this.unid = unid;
        this.flieName = flieName;
    }

    public Long getUnid() {
        return unid;
    }

    public void setUnid(Long unid) {
        this.unid = unid;
    }

    public String getFlieName() {
        return flieName;
    }

    public void setFlieName(String flieName) {
        this.flieName = flieName;
    }
}
