/*
 * Request whose only own field is operSource, which marks a front-end search (1) or a
 * middle-platform search (2).
 */
package com.quanovio.data.dataintegration.api.collect.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

@Data
public class QryQueryParaListReqBO extends SwapReqInfoBO {
    private static final long serialVersionUID = 5978606697512327889L;

    //1前台搜索，2中台搜索
    private String operSource;
}
