/*
 * Lombok @Data request pairing a supplementary-detail string with a result status of 1 or 2.
 */
package com.quanovio.data.manage.api.bo;

import lombok.Data;

@Data
public class DealOptimizeRecordReqBO {

    private static final long serialVersionUID = -2426612998113049577L;
    /** 数据结果补充详情 **/
    private String dealDataList;
    /** 可选值：
     1-同意
     2-驳回
     **/
    private Integer resStatus;

}
