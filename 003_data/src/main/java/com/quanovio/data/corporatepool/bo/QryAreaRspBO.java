/*
 * Serializable result of QryAreaService that holds the area entries.
 */
package com.quanovio.data.corporatepool.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class QryAreaRspBO implements Serializable {
    private static final long serialVersionUID = 2295399645647731349L;

    /**
     * Stays null until set.
     */
    private List<CorporateAreaInfoBO> corporateAreaInfoBOList;

}
