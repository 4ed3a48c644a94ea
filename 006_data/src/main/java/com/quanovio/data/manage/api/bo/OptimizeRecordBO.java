/*
 * Plain Lombok @Data holder for one task id plus two free-text history strings, with generated
 * accessors.
 */
package com.quanovio.data.manage.api.bo;

import lombok.Data;

@Data
public class OptimizeRecordBO {

    private static final long serialVersionUID = -2426612998113049577L;
    //优化任务id
    private Long optimizeId;
    //审核修改历史记录
    private String reviewResult;
    //识别修改历史记录
    private String recognizeResult;

}
