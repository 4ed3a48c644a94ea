/*
 * Holds the codes returned for a created workflow: the root flow code, the node codes joined into
 * one string, and the scheduling id. Every field is set only through a setter and stays null until
 * then.
 */
package com.quanovio.data.api.dolphinscheduler.bo;

/**
 * @description: dolphinscheduler 业务初始化参数，和业务相关的参数
 **/
public class DsOutParams {

    /**
     * ds 根流程编码
     */
    private Long flowCode;

    /**
     * 创建任务节点编码集合 ：,分隔 ;  最后一个元素为：结束节点
     */
    private String nodeCodeList;

    /**
     * 定时工作流编码
     */
    private Long timeId;

    /**
     * A null field prints as "null"; nodeCodeList is quoted and the Long codes are not.
     */
    @Override
    public String toString() {
        return "DsOutParams{" +
                "flowCode=" + flowCode +
                ", nodeCodeList='" + nodeCodeList + '\'' +
                ", timeId=" + timeId +
                '}';
    }

    public Long getFlowCode() {
        return flowCode;
    }

    public void setFlowCode(Long flowCode) {
        this.flowCode = flowCode;
    }

    public String getNodeCodeList() {
        return nodeCodeList;
    }

    public void setNodeCodeList(String nodeCodeList) {
        this.nodeCodeList = nodeCodeList;
    }

    public Long getTimeId() {
        return timeId;
    }

    public void setTimeId(Long timeId) {
        this.timeId = timeId;
    }
}
