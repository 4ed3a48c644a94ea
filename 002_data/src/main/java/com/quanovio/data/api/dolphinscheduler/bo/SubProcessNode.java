/*
 * Work node that refers to another workflow by a Long definition code, passed to its only
 * constructor.
 */
package com.quanovio.data.api.dolphinscheduler.bo;

public class SubProcessNode extends BaseWorkNode {

    private Long processDefinitionCode;

    public SubProcessNode(Long processDefinitionCode) {
        this.processDefinitionCode = processDefinitionCode;
    }

    public Long getProcessDefinitionCode() {
        return processDefinitionCode;
    }

    public void setProcessDefinitionCode(Long processDefinitionCode) {
        this.processDefinitionCode = processDefinitionCode;
    }

    /**
     * Prints only the definition code and none of the inherited node fields.
     */
    @Override
    public String toString() {
        return "SubProcessNode{" +
                "processDefinitionCode=" + processDefinitionCode +
                '}';
    }
}
