/*
 * Declares the mapper for task publish file rows. Writes and key lookups use TaskPublishFilePO.
 * The list queries return FileInfoBO or CreateImportFileBO views instead of the PO.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dataworks.bo.CreateImportFileBO;
import com.quanovio.data.po.TaskPublishFilePO;
import com.quanovio.data.taskpublish.bo.FileInfoBO;

import java.util.List;

public interface TaskPublishFileMapper {
    /**
     * The key parameter is named publishId here but recordId in selectByPrimaryKey.
     */
    int deleteByPrimaryKey(Long publishId);

    int insert(TaskPublishFilePO record);

    int insertSelective(TaskPublishFilePO record);

    TaskPublishFilePO selectByPrimaryKey(Long recordId);

    int updateByPrimaryKeySelective(TaskPublishFilePO record);

    int updateByPrimaryKey(TaskPublishFilePO record);

    int getCheck(TaskPublishFilePO record);

    List<FileInfoBO> getFileLIst(TaskPublishFilePO taskPubichFilePO);

    /**
     * Takes a list of publish ids and returns one CreateImportFileBO per row matched.
     */
    List<CreateImportFileBO> getFileLIstByPublishId(List<Long> list);

    /**
     * 批量插入
     * @param list
     * @return
     */
    int insertBatch(List<TaskPublishFilePO> list);

    /**
     * Deletes by the publish file name carried in the PO, not by key, so one call may remove
     * several rows.
     */
    int deleteByPublishFileName(TaskPublishFilePO taskPublishFilePO);
}
