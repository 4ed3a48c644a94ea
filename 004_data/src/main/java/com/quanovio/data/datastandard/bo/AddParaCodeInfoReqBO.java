/*
 * Request fields for adding a standard code type; Lombok @Data generates the getters, setters,
 * equals, hashCode and toString.
 */
package com.quanovio.data.datastandard.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

/**
 * 标准代码新增接口reqBO
 */
@Data
public class AddParaCodeInfoReqBO extends SwapReqInfoBO{
    private String paraType;
    private String paraTypeName;
    private String paraTypeDesc;
    private String standardType;
    private String standardInfoBOList;
    private String status;
}
