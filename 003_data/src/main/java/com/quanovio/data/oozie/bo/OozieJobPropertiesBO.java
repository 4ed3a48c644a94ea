/*
 * Holds the settings of an Oozie workflow job, namely its name, time window, run cycle, service
 * endpoints and source project, with Lombok generating the accessors, equals, hashCode and
 * toString.
 */
package com.quanovio.data.oozie.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class OozieJobPropertiesBO implements Serializable {
    /**
     * Keeping this value fixed lets previously serialized instances still deserialize after fields
     * are added; changing it breaks that.
     */
    private static final long serialVersionUID = 1331238594955871162L;

    /**
     * 工作流名称
     */
    String workFlowName;
    /**
     * 工作流开始时间
     */
    Date workStartTime;
    /**
     * 工作流结束时间
     */
    Date workEndTime;
    /**
     * 工作流执行周期
     */
    String runCycle;
    /**
     * oozie服务地址
     */
    String oozieUrl;
    /**
     * nameNode地址
     */
    String oozieNameNode;
    /**
     * jobTracker地址
     */
    String oozieJobTracker;
    /**
     * hdfs地址
     */
    String oozieHdfsPath;
    /**
     * 源节点所在项目
     */
    String sourcePorject;

}
