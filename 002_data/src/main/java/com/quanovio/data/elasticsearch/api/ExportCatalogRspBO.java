/*
 * Adds no fields to RspBaseBO, so all response state is inherited; serialVersionUID is pinned to
 * 1.
 */
package com.quanovio.data.elasticsearch.api;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.io.Serializable;

/**
 * Response of CatalogImportService, SearchCommonWordService.
 */
public class ExportCatalogRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
