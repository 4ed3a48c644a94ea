/*
 * Reports the progress of an index refresh task through its task id, a numeric status and total
 * against updated counts. For example, total 200 with updated 50 means a quarter of the work is
 * done.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;
import java.io.Serializable;
import lombok.Data;

/**
 * 索引刷新进度
 */
@Data
public class FlushEsIndexRsqBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 0-执行中 1-完成 2-异常 3-无刷新任务 */
    private Integer status;

    /** 任务id */
    private String taskId;

    /** 总数 */
    private Integer total;

    /** 已更新数 */
    private Integer updated;
}
