package com.quanovio.data.cleanrule.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

import java.util.List;

/**
 * @Description: 启动停用清洗规则输入参数对象
 */
@Data
public class BatchEditCleanRuleStatusReqBO extends SwapReqInfoBO {

    /**是	string	启用标识	1停用  2启用 数据库使用状态字段是否字母*/
    private String flag = null;

    /** 是	long	清洗规则唯一标识	列表*/
    private List<Long> unidList = null;

}
