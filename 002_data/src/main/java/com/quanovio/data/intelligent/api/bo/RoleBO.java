/*
 * Serializable element type with no fields.
 */
package com.quanovio.data.intelligent.api.bo;

import java.io.Serializable;

/**
 * Element of RoleRspBO.
 */
public class RoleBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
