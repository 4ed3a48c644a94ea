/*
 * Declares the mapper for task publish rows. It covers key-based create, read, update and delete,
 * and a paged list returned as TaskPublishBO. It also has lookups by name, by job id and by lists
 * of publish ids.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.TaskPublishFilePO;
import com.quanovio.data.po.TaskPublishPO;
import com.quanovio.data.taskpublish.bo.SwapQryTaskPublishListReqBO;
import com.quanovio.data.taskpublish.bo.TaskPublishBO;
import com.quanovio.plugin.db.Page;

import java.util.List;

public interface TaskPublishMapper {
    int deleteByPrimaryKey(Long publishId);

    int insert(TaskPublishPO record);

    int insertSelective(TaskPublishPO record);

    TaskPublishPO selectByPrimaryKey(Long recordId);

    int updateByPrimaryKeySelective(TaskPublishPO record);

    int updateByPrimaryKey(TaskPublishPO record);

    /**
     * 发布列表查找(分页使用)。
     *
     * @param request
     * @param page
     * @return
     */
    List<TaskPublishBO> getTaskPublishListPage(SwapQryTaskPublishListReqBO request, Page page);

    /**
     * Takes a TaskPublishFilePO as the argument yet returns a TaskPublishPO, so the lookup is
     * driven by file-side fields.
     */
    TaskPublishPO getCheckBy(TaskPublishFilePO record);

    TaskPublishPO getModelBy(TaskPublishPO record);

    /**
     * Returns a single int for the whole id list, not one value per id.
     */
    int getStatusPublishCount(List<Long>  list);

    int getCheckByPublishName(TaskPublishPO po);

    /**
     * Shares its name with the file mapper method but returns TaskPublishBO rows rather than
     * CreateImportFileBO.
     */
    List<TaskPublishBO> getFileLIstByPublishId(List<Long> list);

    List<TaskPublishPO> getListByPublishName(TaskPublishPO po);

    List<TaskPublishPO> getListByPublishNameList(TaskPublishPO po);

    List<TaskPublishPO> getListByJobId(TaskPublishPO po);
}
