/*
 * Response object carrying a list of source column info objects, with accessors, equals, hashCode
 * and toString generated by Lombok.
 */
package com.quanovio.data.cleanrule.bo;

import lombok.Data;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * 查询字段信息列表 RspBO
 **/
@ToString
@Data
public class QueryCloumnInfoListRspBO implements Serializable {

    /**
     * The explicit serial version stops Java from deriving one from the class shape.
     */
    private static final long serialVersionUID = 7203820300238159854L;

    /**
     * 源字段信息集合
     */
    private List<SourceColumnInfoBO> sourceColumnInfoBOList;
}
