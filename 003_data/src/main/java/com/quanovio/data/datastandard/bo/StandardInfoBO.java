/*
 * Serializable holder for one standard code set or information model, storing its uuid key, code
 * and name.
 */
package com.quanovio.data.datastandard.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class StandardInfoBO implements Serializable {

    private static final long serialVersionUID = 4519549967315818062L;

    //主键id
    private String uuid = null;
    // 标准代码集（信息模型）代码
    private String standardCode;
    // 标准代码集（信息模型）名称
    private String standardName;
}
