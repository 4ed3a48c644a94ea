/*
 * Response wrapping the SourceTableInfoBO list from a table info query, the only field besides
 * serialVersionUID.
 */
package com.quanovio.data.datagovernance.api.cleanrule.bo;

import com.quanovio.data.cleanrule.bo.SourceTableInfoBO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 响应消息类
 */
@Data
public class QueryTableInfoListRspBO implements Serializable {
    private static final long serialVersionUID = 1493283437999305215L;

    /**
     * Stays null unless set.
     */
    private List<SourceTableInfoBO> sourceTableInfoBOList;

}
