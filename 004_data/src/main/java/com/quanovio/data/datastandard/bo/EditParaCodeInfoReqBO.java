/*
 * Request fields for editing a standard code type, the same fields as the add request; Lombok
 * @Data supplies all accessors.
 */
package com.quanovio.data.datastandard.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

/**
 * 标准代码编辑接口reqbo
 */
@Data
public class EditParaCodeInfoReqBO extends SwapReqInfoBO {
    private String paraType;
    private String paraTypeName;
    private String paraTypeDesc;
    private String standardType;
    private String standardInfoBOList;
    private String status;

}
