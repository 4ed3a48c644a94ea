package com.quanovio.data.datagovernance.api.quality.bo;

import com.quanovio.data.bo.SwapReqPageBO;
import lombok.Data;

/**
 * @Description 根据表查询配置质量任务列表信息
 **/
@Data
public class QueryTaskTableInfoListReqBO extends SwapReqPageBO {
    //部门名称
    private String deptName;
    //部门code
    private String deptCode;
    //表名称
    private String tableName;
    //表描述
    private String tableDesc;
    //是否已经配置
    private String confStatus;
    //操作时间
    private String updateTime;
    //任务类型
    private String taskBigType = null;


}
