/*
 * Lombok @Data request object for a catalog list query, extending ReqInfo; only type carries
 * @NotNull, so the other filters may stay null.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.ReqInfo;
import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class QryCatalogListReqBO extends ReqInfo {

    private static final long serialVersionUID = -2426612998113049577L;
    private String cName;
    private Integer cStatus;
    @NotNull(message = "入参type不能为空")
    private String type;
    private String pCId;
    private String expandList;

}
