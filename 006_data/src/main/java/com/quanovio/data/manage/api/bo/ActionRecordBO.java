/*
 * Serializable bean that pairs one search, identified by user and search id, with its search time
 * and the time of the first action after it.
 */
package com.quanovio.data.manage.api.bo;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 用户搜索行为记录（再次搜索统计用）
 */
@Data
public class ActionRecordBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 用户id */
    private String userId;

    /** 搜索id */
    private String searchId;

    /** 搜索时间 */
    private Date searchTime;

    /** 首次行为时间(收藏/加购/详情) */
    private Date actionTime;
}
