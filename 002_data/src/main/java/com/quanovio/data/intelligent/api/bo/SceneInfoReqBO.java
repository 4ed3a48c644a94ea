/*
 * Carries the input for scene operations, mirroring the detail response's fields but passing
 * labels, label ids and a role id as plain Strings. It extends SwapReqPageBO, so it also carries
 * whatever paging fields that class defines. Lombok @Data generates accessors and toString, and
 * its equals and hashCode compare only the fields declared here, ignoring inherited ones.
 */
package com.quanovio.data.intelligent.api.bo;

import com.quanovio.data.bo.SwapReqPageBO;
import lombok.Data;

import java.util.Date;

@Data
public class SceneInfoReqBO extends SwapReqPageBO {

    private Long           senceId;                    //     场景id
    private Long           labelId;                    //     标签id
    private Long           appId;                      //     应用id
    private Long           relSenceId;                 //     关联场景id
    private String         sName;                      //     场景名称
    private String         sTitle;                     //     场景说明
    private String         sRemark;                    //     描述
    private Integer        tNmus;                      //     用户总量
    private Byte           isDupRem;                   //     是否去重
    private String         operId;                     //     操作者id
    private String         operName;                   //     操作者名称
    private Date           createTime;                 //     创建时间
    private Date           updateTime;                 //     更新时间
    /**
     * A String rather than a list as in the response type, so the caller must encode the labels;
     * no parsing happens in this class.
     */
    private String         labelInfoBOS;               //     标签集合
    private String         labelIdList;                //     标签id集合
    private String         roleId;                     //     角色id
    private String         taskCycle;                  //     周期类型
    private String         intervalCycle;              //     周期间隔
    private String         crontabExpression;          //     定时表达式
    private Integer        overTime;                   //     超时时间
    private String         status;                     //     状态

}
