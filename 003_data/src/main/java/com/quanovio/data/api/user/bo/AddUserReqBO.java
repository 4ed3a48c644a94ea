/*
 * Request shared by the add and edit services; declares no fields.
 */
package com.quanovio.data.api.user.bo;

import java.io.Serializable;

/**
 * Request of AddUserService, EditUserService.
 */
public class AddUserReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
