/*
 * Request type with no fields declared.
 */
package com.quanovio.data.api.user.bo;

import java.io.Serializable;

/**
 * Request of QueryUserListService.
 */
public class QueryUserReqBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
