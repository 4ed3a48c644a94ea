/*
 * Request shared by two services; declares no fields.
 */
package com.quanovio.data.indicator.api.bo;

import java.io.Serializable;

/**
 * Request of CompositeManageService, MarketManageService.
 */
public class QryIndicatorTreeReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
