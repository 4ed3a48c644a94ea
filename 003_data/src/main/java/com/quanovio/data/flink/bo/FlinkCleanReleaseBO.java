/*
 * Carries a topic id and a job name into GoveFlinkCleanReleaseService.flinkCleanRelease; the
 * constructor sets both values, and the setters can change them later.
 */
package com.quanovio.data.flink.bo;

import java.io.Serializable;

/**
 * Because a constructor is declared, Java adds no no-argument one, so code using new must supply
 * both values.
 */
public class FlinkCleanReleaseBO implements Serializable {
    private String topicId;
    private String jobName;

    public FlinkCleanReleaseBO(String topicId, String jobName) {
        this.topicId = topicId;
        this.jobName = jobName;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }


}
