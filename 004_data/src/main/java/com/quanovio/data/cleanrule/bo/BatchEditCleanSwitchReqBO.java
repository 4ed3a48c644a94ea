package com.quanovio.data.cleanrule.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

import java.util.List;

/**
 * @Description: 批量停用或启用清洗方案组任务输入参数对象
 */
@Data
public class BatchEditCleanSwitchReqBO extends SwapReqInfoBO  {

    /**是	List<Long>	清洗方案组唯一标识
     */
    private List<Long> taskCodeList;

    /**是	string	操作标识	C启动  S停用数据库使用状态字段是否字母*/
    private String operFlag;

    private String operMode;    //操作模块 2:转换任务管理
}
