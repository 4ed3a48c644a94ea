package com.quanovio.data.datagovernance.api.quality.bo;

import com.quanovio.data.datagovernance.api.task.bo.DispatchTaskInfoBO;
import com.quanovio.plugin.base.bo.RspPage;
import lombok.Data;

import java.util.List;

/**
 * @InterfaceName QueryTemporaryTaskRspBO
 * @Description 临时任务查询返回结果
 */
@Data
public class QueryTemporaryTaskRspBO extends RspPage<DispatchTaskInfoBO> {

    /**
     * 部门名称集合
     */
    private List<String> deptNameList;
    /***
     * 表名集合
     */
    private List<String> tableNameList;
}
