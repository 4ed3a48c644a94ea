/*
 * Serializable response listing the mark names that are already in use.
 */
package com.quanovio.data.indicator.api.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class QryMarketUsedNameRspBO implements Serializable {

    private static final long serialVersionUID = 3034374721771099547L;

    // 已经存在的标记名称列表
    private List<String> nameList;

}
