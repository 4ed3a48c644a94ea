/*
 * Wraps a single script id for GoveFlinkScriptReleaseService.flinkScriptRelease; the constructor
 * requires the id, and a setter can replace it.
 */
package com.quanovio.data.flink.bo;

import java.io.Serializable;

public class FlinkScriptReleaseBO implements Serializable {
    private String scriptId;

    public FlinkScriptReleaseBO(String scriptId) {
        this.scriptId = scriptId;
    }

    public String getScriptId() {
        return scriptId;
    }

    public void setScriptId(String scriptId) {
        this.scriptId = scriptId;
    }
}
