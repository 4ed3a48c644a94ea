/*
 * Returns the token issued on login, alongside the shared base response fields.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;
import java.io.Serializable;
import lombok.Data;

/**
 * 登录结果
 */
@Data
public class LoginInRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 登录令牌 */
    private String token;
}
