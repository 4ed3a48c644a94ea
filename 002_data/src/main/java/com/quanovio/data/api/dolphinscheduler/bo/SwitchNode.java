/*
 * Work node holding a condition string and two Long node codes, nextNode and otherNode. All three
 * are given together to the only constructor and can be changed later through setters.
 */
package com.quanovio.data.api.dolphinscheduler.bo;

public class SwitchNode extends BaseWorkNode  {

    private String condition;

    private Long nextNode;

    private Long otherNode;

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public Long getNextNode() {
        return nextNode;
    }

    public void setNextNode(Long nextNode) {
        this.nextNode = nextNode;
    }

    public Long getOtherNode() {
        return otherNode;
    }

    public void setOtherNode(Long otherNode) {
        this.otherNode = otherNode;
    }

    /**
     * No argument is checked, so any of the three may be null.
     */
    public SwitchNode(String condition, Long nextNode, Long otherNode) {
        this.condition = condition;
        this.nextNode = nextNode;
        this.otherNode = otherNode;
    }

    /**
     * The condition is quoted in the output and the two codes are not.
     */
    @Override
    public String toString() {
        return "SwitchNode{" +
                "condition='" + condition + '\'' +
                ", nextNode=" + nextNode +
                ", otherNode=" + otherNode +
                '}';
    }
}
