/*
 * Serializable holder without fields; version pinned at 1.
 */
package com.quanovio.data.indicator.api.bo;

import java.io.Serializable;

/**
 * Used by QuotaDeriveService.
 */
public class CodeValueBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
