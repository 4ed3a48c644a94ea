package com.quanovio.data.api.user.bo;

import java.io.Serializable;

/**
 * Row of the page QueryUserListService returns.
 */
public class QueryUserRspBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
