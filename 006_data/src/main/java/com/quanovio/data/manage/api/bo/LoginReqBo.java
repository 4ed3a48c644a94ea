/*
 * Carries the user name and password sent to log in. It extends no base request class and only
 * implements Serializable.
 */
package com.quanovio.data.manage.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 登录入参
 */
@Data
public class LoginReqBo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 用户名 */
    private String userName;

    /** 密码 */
    private String passWord;
}
