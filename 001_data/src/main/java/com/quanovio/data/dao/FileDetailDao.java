/*
 * Declares the data-access calls for FileDetailPO rows under Spring's @Repository stereotype. It
 * covers inserts, deletes by id, id array or example object, update by id, single, list and paged
 * lookups, and int-returning checks.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.FileDetailPO;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface FileDetailDao {

    int insert(FileDetailPO fileDetail);

    int deleteById(long id);

    /**
     * Ids are int values, so each must fit in int range, unlike the long of deleteById.
     */
    int deleteByIds(int[] ids);

    int deleteBy(FileDetailPO fileDetail);

    int updateById(FileDetailPO fileDetail);

    FileDetailPO getModelById(long id);

    FileDetailPO getModelBy(FileDetailPO fileDetail);

    List<FileDetailPO> getList(FileDetailPO fileDetail);

    List<FileDetailPO> getListPage(Page<FileDetailPO> page, FileDetailPO fileDetail);

    int getCheckById(long id);

    int getCheckBy(FileDetailPO fileDetail);

    void insertBatch(List<FileDetailPO> fileDetailPOList);
}
