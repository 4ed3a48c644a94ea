package com.quanovio.data.cleanrule.bo;


import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 清洗任务信息
 */
@Data
public class CleanTaskInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long taskCode;    // 任务编码
    private Long cleanCode;    // 清洗规则编码
    private Long tableCode;    // 表编码
    private Long mappingCode;    // 映射编码
    private String cleanCycle;    // 清洗周期
    private String cleanCycleDesc;    // 清洗周期描述
    private String isSpecialDispatch;    // 是否特殊调度
    private String dispatchExplain;    // 调度说明
    private String cycleDesc;    // 周期描述
    private String cleanSwitch;    // 清洗开关
    private String cleanSwitchDesc;    // 清洗开关描述
    private String cleanStatus;    // 清洗状态
    private String cleanStatusDesc;    // 清洗状态描述
    private Date effDate;    // 生效日期
    private Date expDate;    // 失效日期
    private Date updateTime;    // 更新时间
    private String operId;    // 操作人编码
    private String operName;    // 操作人名称
}
