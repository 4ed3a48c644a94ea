/*
 * Response holder for a single String, collectionRuleBOS. It overrides neither equals nor
 * hashCode, so instances are compared by identity.
 */
package com.quanovio.data.intelligent.api.bo;

public class ExportCollectionRuleRspBO{

    private String collectionRuleBOS;

    public String getCollectionRuleBOS() {
        return collectionRuleBOS;
    }

    public void setCollectionRuleBOS(String collectionRuleBOS) {
        this.collectionRuleBOS = collectionRuleBOS;
    }
}
