/*
 * Serializable response pairing a list of source column records with one table comment string.
 */
package com.quanovio.data.datagovernance.api.cleanrule.bo;

import com.quanovio.data.cleanrule.bo.SourceColumnInfoBO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class QueryCloumnInfoListRspBO implements Serializable {
    /**
     * A fixed version id keeps the serialized form stable.
     */
    private static final long serialVersionUID = 7203820300238159854L;
    private List<SourceColumnInfoBO> sourceColumnInfoBOList;
    private String tableComment;

}
