/*
 * Holds one row of the task-detail response: a date plus totalTask, successTask and failTask
 * values, all stored as strings.
 */
package com.quanovio.data.datagovernance.api.statistics.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 描述：任务实体BO
 */
@Data
public class TaskInfoBO implements Serializable{
    private static final long serialVersionUID = 24410602936274527L;

    private String date;
    private String totalTask;
    private String successTask;
    private String failTask;
}
