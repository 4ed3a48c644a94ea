/*
 * Describes one node of an Oozie workflow: its type (spark or hive), its name, the script it runs,
 * and the node that follows on success, which defaults to end.
 */
package com.quanovio.data.datagovernance.api.oozie.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class OozieWorkFlowNodeBO implements Serializable {
    private static final long serialVersionUID = 6151033757632022586L;

    /**
     * 节点类型
     * 执行工作类型为spark：spark
     * 执行工作类型为hive:hive
     */
    private  String nodeType;

    /**
     * 节点名称
     */
    private  String nodeName;

    /**
     *脚本名称
     */
    private  String scriptFileName;

    /**
     * 成功后触发的节点名称
     */
    private  String nextNodeName="end";

}
