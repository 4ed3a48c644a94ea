package com.quanovio.data.taskpublish.bo;

import com.quanovio.data.bo.SwapReqPageBO;
import lombok.Data;

import java.util.Date;

/**
 * 任务发布列表查询入参
 */
@Data
public class SwapQryTaskPublishListReqBO extends SwapReqPageBO {
    private static final long serialVersionUID = 1L;

    //发布名称
    private String publishName;
    //发布状态
    private String status;
    //创建时间范围 yyyy-MM-dd HH:mm:ss ~ yyyy-MM-dd HH:mm:ss
    private String createTime;
    private Date createTimeStart;
    private Date createTimeEnd;
    //发布时间范围 yyyy-MM-dd HH:mm:ss ~ yyyy-MM-dd HH:mm:ss
    private String publishTime;
    private Date publishTimeStart;
    private Date publishTimeEnd;
}
