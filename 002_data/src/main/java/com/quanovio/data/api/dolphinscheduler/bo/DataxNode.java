/*
 * Work node that carries generated job text as a StringBuffer, holding the very buffer that was
 * passed to setJsonStr.
 */
package com.quanovio.data.api.dolphinscheduler.bo;

public class DataxNode extends BaseWorkNode {

    private StringBuffer jsonStr;

    public StringBuffer getJsonStr() {
        return jsonStr;
    }

    public void setJsonStr(StringBuffer jsonStr) {
        this.jsonStr = jsonStr;
    }
}
