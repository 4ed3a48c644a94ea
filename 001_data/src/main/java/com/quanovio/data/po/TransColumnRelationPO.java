/*
 * Links an output entry, through outputUnid, to a source column code and a source table code, with
 * its own unid and a free-text memo. Every accessor passes its value through unchanged except
 * setMemo.
 */
package com.quanovio.data.po;

public class TransColumnRelationPO {
    private Long unid;

    private Long outputUnid;

    private Long sourceColumnCode;

    private Long sourceTableCode;

    private String memo;

    public Long getUnid() {
        return unid;
    }

    public void setUnid(Long unid) {
        this.unid = unid;
    }

    public Long getOutputUnid() {
        return outputUnid;
    }

    public void setOutputUnid(Long outputUnid) {
        this.outputUnid = outputUnid;
    }

    public Long getSourceColumnCode() {
        return sourceColumnCode;
    }

    public void setSourceColumnCode(Long sourceColumnCode) {
        this.sourceColumnCode = sourceColumnCode;
    }

    public Long getSourceTableCode() {
        return sourceTableCode;
    }

    public void setSourceTableCode(Long sourceTableCode) {
        this.sourceTableCode = sourceTableCode;
    }

    public String getMemo() {
        return memo;
    }

    /**
     * Null stays null; other text is trimmed before storing, so " note " is kept as "note" and an
     * all-space memo becomes the empty string.
     */
    public void setMemo(String memo) {
        this.memo = null == memo ? null : memo.trim();
    }
}
