/*
 * Pairs a key string with a value string; the class declares no other members.
 */
package com.quanovio.data.indicator.api.bo;

public class QuotaDimensionResult {
    private String key;

    private String value;
}
