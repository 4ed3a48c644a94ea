/*
 * Declares inserts for DataWorksInstancesPO, DataWorksProjectsPO, lists of DataWorksTablesPO and
 * DataWorksTableRowNumberPO records. It also has record-flag updates at project, table and
 * instance level, and a row-count update driven by a RecordFlagPO.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.DataWorksInstancesPO;
import com.quanovio.data.po.DataWorksProjectsPO;
import com.quanovio.data.po.DataWorksTableRowNumberPO;
import com.quanovio.data.po.DataWorksTablesPO;
import com.quanovio.data.po.RecordFlagPO;
import com.quanovio.data.po.RecordFlagTablePO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DataWorksDao {

    int insertInstances(DataWorksInstancesPO instancesPO);

    int insertProjects(DataWorksProjectsPO projectsPO);

    /**
     * Takes the whole list in one call and returns void, so callers get no row count to check.
     */
    void insertTables(List<DataWorksTablesPO> tablesPOList);

    void updataProjectRecordFlag(RecordFlagPO recordFlagPO);

    void updataTableRecordFlag(RecordFlagTablePO record);

    void updataInstancesRecordFlag(RecordFlagPO recordFlagPO);

    void insertTableRowNumber(DataWorksTableRowNumberPO record);

    void updataTableRowNumber(RecordFlagPO recordFlagPO);
}
