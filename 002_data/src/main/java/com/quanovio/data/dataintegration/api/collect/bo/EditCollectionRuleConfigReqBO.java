/*
 * Request object for editing a data collection rule: it holds plain fields for mode, query
 * filters, partitioning, the target table and SFTP file settings, on top of the inherited
 * SwapReqInfoBO fields.
 */
package com.quanovio.data.dataintegration.api.collect.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

@Data
public class EditCollectionRuleConfigReqBO extends SwapReqInfoBO {
    private Long unid;
    /** 采集模式：1=全采、2=增量 */
    private String swapMode;
    private String queryWhere;

    private String customQueryWhere;
    /** 分区模式：1=固定分区、2=动态分区 */
    private String partionMode;
    /** 分区模式是动态分区的情况下下，选择动态分区及其参数 */
    private String partionWhere;
    private String taskBigType;
    private String taskSubType;
    private String needDesc;
    private String operation;
    private String targetTable;
    private String targetTableComment;
    /**
     * Typed as a single String, so no list structure is enforced here.
     */
    private String columnBOList;
    private String primaryKeyCodes;
    private String indexKeyCodes;
    private String sftpType;
    private String sftpName;
    private String sftpPre;
    private String sftpSuf;
    private String sftpDataSplit;
    private String sftpFileType;
    private String partationDate;
    private String partationCon;
    private String dynPartFlag;
    private String mysqlPartFlag;
}
