/*
 * Request type with no fields; its serialized form carries no data.
 */
package com.quanovio.data.elasticsearch.api.bo;

import java.io.Serializable;

/**
 * Request of SearchConfigService.
 */
public class SearchAllConfigReq implements Serializable {

    private static final long serialVersionUID = 1L;
}
