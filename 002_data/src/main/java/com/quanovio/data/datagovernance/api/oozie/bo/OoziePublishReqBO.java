/*
 * A request to publish an Oozie job. To the inherited SwapReqInfoBO fields it adds the chosen
 * standard-table ids, a source table name filter and the descriptors of the uploaded files.
 */
package com.quanovio.data.datagovernance.api.oozie.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import com.quanovio.data.dataworks.bo.CreateImportFileBO;

import java.io.Serializable;
import java.util.List;

/**
 * @Description
 * oozie 发布工作
 */
public class OoziePublishReqBO extends SwapReqInfoBO implements Serializable {

    private static final long serialVersionUID = 7245200016391205403L;

    /**
     * 标准表unid
     */
    private List<Long> unidList;

    /**
     * 筛选的源表名
     */
    String tableName;

    /**
     * 文件信息,上传时返回
     */
    List<CreateImportFileBO> fileInfo;


    public List<Long> getUnidList() {
        return unidList;
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list show through this
     * object.
     */
    public void setUnidList(List<Long> unidList) {
        this.unidList = unidList;
    }

    /**
     * tableName and fileInfo have no access modifier, so code in the same package can read them
     * without these accessors.
     */
    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public List<CreateImportFileBO> getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(List<CreateImportFileBO> fileInfo) {
        this.fileInfo = fileInfo;
    }
}
