/*
 * Contract for any type that can supply an alias as a string.
 */
package com.quanovio.data.indicator.api.bo;

public interface Alias {

    String getAlias();
}
