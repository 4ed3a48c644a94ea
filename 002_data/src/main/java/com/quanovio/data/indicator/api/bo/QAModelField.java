/*
 * Field-less serializable element type.
 */
package com.quanovio.data.indicator.api.bo;

import java.io.Serializable;

/**
 * Element of QAModelFieldListRspBO.
 */
public class QAModelField implements Serializable {

    private static final long serialVersionUID = 1L;
}
