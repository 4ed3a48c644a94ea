/*
 * Plain data holder for a label or scene scheduling task: workflow and timer ids, node list,
 * status, publication times, operator, type, dispatch URL and the related label and scene names.
 */
package com.quanovio.data.intelligent.api.bo;

import java.util.Date;

import lombok.Data;

@Data
public class LabelSceneTaskBO {

    /**
     * id
     */
    private Long id;

    /**
     * 产品工作流ID
     */
    private Long proWorkFlowId;
    /**
     * 定时调度节点ID
     */
    private Long proCronTimeId;

    /**
     * 节点集合
     */
    private String proNodeIds;

    /**
     * 是否完成标识
     */
    private String proStatus;

    /**
     * 发布时间
     */
    private Date pubTime;

    /**
     * 投产时间
     */
    private Date proPubTime;

    /**
     * 发布人
     */
    private String operId;

    /**
     * 操作人
     */
    private String operName;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 更新时间
     */
    private Date updateTime;

    /**
     * 类型(场景，标签)
     */
    private String type;

    /**
     * 产品调度地址
     */
    private String proHttpUrl;

    /**
     * 标签名称
     */
    private String labelName;

    /**
     * 场景名称
     */
    private String sceneName;


}
