/*
 * Carries two SQL texts side by side as StringBuffers, one for the file form and one for the real
 * form; each setter stores the caller's own buffer, so later appends by either side show up in
 * both.
 */
package com.quanovio.data.api.taskSqlService.bo;

 /**
 * @Title SqlContentBo.java
 * @Package com.quanovio.data.api.taskSqlService.bo
 */
public class SqlContentBo {

    private StringBuffer fileSqlContent;
    private StringBuffer realSqlContent;
    public StringBuffer getFileSqlContent() {
        return fileSqlContent;
    }

    public void setFileSqlContent(StringBuffer fileSqlContent) {
        this.fileSqlContent = fileSqlContent;
    }

    public StringBuffer getRealSqlContent() {
        return realSqlContent;
    }

    public void setRealSqlContent(StringBuffer realSqlContent) {
        this.realSqlContent = realSqlContent;
    }

    @Override
    public String toString() {
        // Both buffers must be set before this is called, because calling toString on a null field
        // throws NullPointerException.
        return "SqlContentBo{" +
                "fileSqlContent=" + fileSqlContent.toString() +
                ", realSqlContent=" + realSqlContent.toString() +
                '}';
    }
}
