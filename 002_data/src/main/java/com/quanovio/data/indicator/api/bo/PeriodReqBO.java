package com.quanovio.data.indicator.api.bo;

import com.quanovio.data.bo.SwapReqPageBO;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 *  周期 入参对象
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class PeriodReqBO extends SwapReqPageBO implements Serializable {
        // 周期id
        private Long pId;
        // 周期名称
        private String pName;
        // 周期描述
        private String pDes;
        // 周期表达式
        private String pExpression;
        // 备注
        private String remark;
}
