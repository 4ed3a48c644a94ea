/*
 * Declares one shared string constant that serves as the key prefix for cached user information.
 */
package com.quanovio.data.constant;

public interface CacheKey {
    // 用户信息缓存
    String KEY_USERINFO_USERID = "USER:KEY_USERINFO_USERID_";
}
