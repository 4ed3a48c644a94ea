package com.quanovio.data.dao.po;

import lombok.Data;

/**
 * 用户表 sys_user
 */
@Data
public class SysUserPO {

    /** 用户id */
    private Long userId;
    /** 登录名 */
    private String loginName;
    /** 初始密码 */
    private String initialpassword;
}
