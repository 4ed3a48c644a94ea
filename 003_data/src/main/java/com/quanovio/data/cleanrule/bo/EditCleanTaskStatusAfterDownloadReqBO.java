/*
 * Lists the table codes whose cleaning status is to change after a script download.
 */
package com.quanovio.data.cleanrule.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import java.util.List;

import lombok.Data;

/**
 * 脚本下载后修改清洗状态
 */
@Data
public class EditCleanTaskStatusAfterDownloadReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;

    private List<Long> tableCodeList;    // 表编码列表
}
