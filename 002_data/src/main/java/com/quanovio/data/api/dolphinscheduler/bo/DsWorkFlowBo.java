/*
 * Gathers everything needed to build one scheduled workflow: its name and code, the begin and end
 * nodes, a map of other nodes, string parameters, the CornBo schedule, the CreateSqlReqBo table
 * request and the DsOutParams codes. Every field is plain mutable state set through setters. Only
 * databaseType starts non-null, with the value "SR".
 */
package com.quanovio.data.api.dolphinscheduler.bo;

import com.quanovio.data.api.bo.CreateSqlReqBo;

import java.util.Map;

public class DsWorkFlowBo {

    private String taskId;

    /**
     * 任务名称
     */
    private String flowName;

    /**
     * 任务编码
     */
    private Long flowCode;

    /**
     * 开始节点
     */
    private BaseWorkNode beginNode;

    /**
     * 结束节点
     */
    private BaseWorkNode endNode;

    /**
     * Nodes keyed by string; getNodeMap returns this same map, so changes made through it change
     * this object.
     */
    private Map<String, BaseWorkNode> nodeMap;

    /**
     * String parameters for the flow; like nodeMap, the getter returns the live map.
     */
    private Map<String, String> paramsMap;

    private CornBo cornBo;

    private CreateSqlReqBo createSqlReqBo;

    /**
     * Null until setDsOutParams is called; it holds the flow, node and schedule codes as one
     * object.
     */
    private DsOutParams dsOutParams;

    /**
     * 数据库类型  SR:StarRocks
     */
    private String databaseType = "SR";

    /**
     * A second end node, set only through setEndNode2; toString leaves it out.
     */
    private BaseWorkNode endNode2 ;

    //mysql 分区标识
    private String mysqlPartFlag;

    /**
     * Nested values print through their own toString; a null node or map prints as "null".
     */
    @Override
    public String toString() {
        return "DsWorkFlowBo{" +
                "taskId='" + taskId + '\'' +
                ", flowName='" + flowName + '\'' +
                ", flowCode=" + flowCode +
                ", beginNode=" + beginNode +
                ", endNode=" + endNode +
                ", nodeMap=" + nodeMap +
                ", paramsMap=" + paramsMap +
                ", cornBo=" + cornBo +
                ", createSqlReqBo=" + createSqlReqBo +
                ", dsOutParams=" + dsOutParams +
                ", databaseType='" + databaseType + '\'' +
                ", mysqlPartFlag='" + mysqlPartFlag + '\'' +
                '}';
    }

    public BaseWorkNode getEndNode2() {
        return endNode2;
    }

    public void setEndNode2(BaseWorkNode endNode2) {
        this.endNode2 = endNode2;
    }

    public String getMysqlPartFlag() {
        return mysqlPartFlag;
    }

    public void setMysqlPartFlag(String mysqlPartFlag) {
        this.mysqlPartFlag = mysqlPartFlag;
    }

    public DsOutParams getDsOutParams() {
        return dsOutParams;
    }

    public void setDsOutParams(DsOutParams dsOutParams) {
        this.dsOutParams = dsOutParams;
    }

    public Long getFlowCode() {
        return flowCode;
    }

    public void setFlowCode(Long flowCode) {
        this.flowCode = flowCode;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getFlowName() {
        return flowName;
    }

    public void setFlowName(String flowName) {
        this.flowName = flowName;
    }

    public CreateSqlReqBo getCreateSqlReqBo() {
        return createSqlReqBo;
    }

    public void setCreateSqlReqBo(CreateSqlReqBo createSqlReqBo) {
        this.createSqlReqBo = createSqlReqBo;
    }

    public CornBo getCornBo() {
        return cornBo;
    }

    public void setCornBo(CornBo cornBo) {
        this.cornBo = cornBo;
    }

    public BaseWorkNode getBeginNode() {
        return beginNode;
    }

    public void setBeginNode(BaseWorkNode beginNode) {
        this.beginNode = beginNode;
    }

    public BaseWorkNode getEndNode() {
        return endNode;
    }

    public void setEndNode(BaseWorkNode endNode) {
        this.endNode = endNode;
    }

    public Map<String, BaseWorkNode> getNodeMap() {
        return nodeMap;
    }

    public void setNodeMap(Map<String, BaseWorkNode> nodeMap) {
        this.nodeMap = nodeMap;
    }

    public Map<String, String> getParamsMap() {
        return paramsMap;
    }

    public void setParamsMap(Map<String, String> paramsMap) {
        this.paramsMap = paramsMap;
    }


    public String getDatabaseType() {
        return databaseType;
    }

    /**
     * Replaces the "SR" default; any string is accepted, including null.
     */
    public void setDatabaseType(String databaseType) {
        this.databaseType = databaseType;
    }
}
