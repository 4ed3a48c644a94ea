/*
 * Holds one period's corporate counts as total, new and extinct, plus a growth trend string. The
 * setter for the period key is the only one that trims its input.
 */
package com.quanovio.data.po;

public class CorporateOverviewInfoPO {
    /**
     * The year field keeps its name as written and is read and set through getYaer and setYaer.
     */
    private String yaer;

    private Long totolCorporate;

    private Long newCorporate;

    private Long extinctCorporate;

    /**
     * Stored exactly as given, unlike yaer. It is a String, so no number is computed from the
     * counts here.
     */
    private String trendGrowth;

    public String getYaer() {
        return yaer;
    }

    public void setYaer(String yaer) {
        // Trims on write and keeps null as null, so " abc " is stored as "abc".
        this.yaer = yaer == null ? null : yaer.trim();
    }

    public Long getTotolCorporate() {
        return totolCorporate;
    }

    public void setTotolCorporate(Long totolCorporate) {
        this.totolCorporate = totolCorporate;
    }

    public Long getNewCorporate() {
        return newCorporate;
    }

    public void setNewCorporate(Long newCorporate) {
        this.newCorporate = newCorporate;
    }

    public Long getExtinctCorporate() {
        return extinctCorporate;
    }

    public void setExtinctCorporate(Long extinctCorporate) {
        this.extinctCorporate = extinctCorporate;
    }

    public String getTrendGrowth() {
        return trendGrowth;
    }

    public void setTrendGrowth(String trendGrowth) {
        this.trendGrowth = trendGrowth;
    }
}
