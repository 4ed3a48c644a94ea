/*
 * Request type with no fields declared.
 */
package com.quanovio.data.indicator.api.bo;

import java.io.Serializable;

/**
 * Request of QuotaAutoService.
 */
public class QAModelFiledReqBo implements Serializable {

    private static final long serialVersionUID = 1L;
}
