/*
 * Serializable result of QryTypeService that wraps the corporate type entries.
 */
package com.quanovio.data.corporatepool.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class QryTypeRspBO implements Serializable {
    private static final long serialVersionUID = -539871604842028302L;

    /**
     * Stays null until a setter fills it.
     */
    private List<CorporateTypeInfoBO> corporateTypeInfoBOList;

}
