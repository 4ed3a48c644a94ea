package com.quanovio.data.cleanrule.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import lombok.Data;

/**
 * 配置清洗任务
 */
@Data
public class ConfigTaskInfoReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;

    private Long tableCode;    // 表编码
    private String operFlag;    // 1:新增 2:编辑
    private String cleanCycle;    // 清洗周期
    private String isSpecialDispatch;    // 特殊调度 0否 1是
    private String dispatchExplain;    // 调度设置说明
    private String cycleDesc;    // 周期说明
    private String cleanSwitch;    // 清洗开关
}
