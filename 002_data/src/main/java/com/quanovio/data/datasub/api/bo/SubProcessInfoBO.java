/*
 * Field-less serializable holder; only its fixed serialVersionUID is declared, so serialization
 * stays compatible.
 */
package com.quanovio.data.datasub.api.bo;

import java.io.Serializable;

/**
 * Element of QuerySubTaskInfoListRspBO.
 */
public class SubProcessInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
