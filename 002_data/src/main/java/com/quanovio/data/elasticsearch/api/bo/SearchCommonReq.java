/*
 * Request shared by two services yet declaring no fields; only serialVersionUID is present.
 */
package com.quanovio.data.elasticsearch.api.bo;

import java.io.Serializable;

/**
 * Request of SearchCommonWordService, SearchConfigService.
 */
public class SearchCommonReq implements Serializable {

    private static final long serialVersionUID = 1L;
}
