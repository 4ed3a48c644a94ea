/*
 * Describes an Oozie workflow: its type, a name built from the catalog and version (plus the
 * change group for the process type), its node list, the run cycle and the start and end times.
 */
package com.quanovio.data.datagovernance.api.oozie.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Data
public class OozieWorkFlowBO implements Serializable {
    private static final long serialVersionUID = 452110901393444171L;


    /**
     * 工作流类型
     * 过程方法：ProcessWorkFlow
     * 结果方法：ResultWorkFlow
     */
    String workFlowType;

    /**
     * 工作流名称
     * 过程方法：%catalogName%-%changeGroupId%-%version%
     * 结果方法：%catalogName%-%version%
     */
    private String workFlowName;

    /**
     * 工作流信息
     */
    private List<OozieWorkFlowNodeBO> NodeList;

    /**
     * 运行周期
     */
    String runCycle;

    /**
     * 工作流开始执行时间
     */
    Date workStartTime;

    /**
     * 工作流结束执行时间
     */
    Date workEndTime;


}
