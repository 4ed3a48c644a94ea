/*
 * Lombok @Data request extending ReqInfo with a name filter and an extCId code; Bean Validation
 * reports a null extCId when the object is validated.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.ReqInfo;
import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class QryCatalogTreeReqBO extends ReqInfo {
    private static final long serialVersionUID = -2426612998113049577L;

    /**
     * 品类名称
     */
    private String cName;

    /**
     * 品类编码
     */
    @NotNull(message = "入参extCId不能为空")
    private String extCId;
}
