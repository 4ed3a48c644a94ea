/*
 * Feeds a fixed password to Druid's ConfigTools, which prints a new key pair and ciphertext.
 */
package com.quanovio.data;

import com.alibaba.druid.filter.config.ConfigTools;

public class DruidPasswordTest {
    public static void main(String[] args) throws Exception {
        //生成秘钥对和加密后的密码
        String[] str = {"datagovernance"};

        ConfigTools.main(str);
    }
}
