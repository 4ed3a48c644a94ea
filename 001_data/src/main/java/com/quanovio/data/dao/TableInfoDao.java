/*
 * Declares mapper calls for cleaning table definitions: the usual insert, delete, update, lookup
 * and listing by id or filled-in PO, plus paged task and table-column views, single task and
 * column lookups, a department lookup, data-detail listings and batch updates over table records
 * or id arrays.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.DataDetailPO;
import com.quanovio.data.po.TableColumnPO;
import com.quanovio.data.po.TableDeptInfoPO;
import com.quanovio.data.po.TableInfoPO;
import com.quanovio.data.po.UpdateConfigStatusPO;
import com.quanovio.data.table.bo.SwapQryTableColumnListReqBO;
import com.quanovio.data.table.bo.TableColumnBO;
import com.quanovio.data.task.bo.SwapQryTaskListReqBO;
import com.quanovio.data.task.bo.TaskInfoBO;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 数据清洗 - 表名定义表dao层
 **/
@Repository
public interface TableInfoDao {
	
    int insert(TableInfoPO tableInfoPO);
	
    int deleteById(long id);
	
    int deleteByIds(int[] ids);
	
    int deleteBy(TableInfoPO tableInfoPO);
	
    int updateById(TableInfoPO tableInfoPO);
	
    TableInfoPO getModelById(long id);
	
    TableInfoPO getModelBy(TableInfoPO tableInfoPO);
	
    List<TableInfoPO> getList(TableInfoPO tableInfoPO);

    List<TableInfoPO> getListPage(Page<TableInfoPO> page, TableInfoPO tableInfoPO);

    int getCheckById(long id);

    int getCheckBy(TableInfoPO tableInfoPO);
 	
	void insertBatch(List<TableInfoPO> records);

    /**
     * The page is typed to TaskInfoBO, the result type, while the filter is a SwapQryTaskListReqBO
     * despite its tableInfoPO name.
     */
    List<TaskInfoBO> getTaskListPage(Page<TaskInfoBO> page, SwapQryTaskListReqBO tableInfoPO);

    /**
     * 获取最大的表id
     * @param maxTableIdPrefix
     * @return
     */
    String maxTableId(String maxTableIdPrefix);

    /**
     * Takes a primitive long, so a null boxed task code throws on unboxing before the query runs.
     */
    TaskInfoBO getTaskInfo(long taskCode);

    /**
     * As with getTaskListPage, the page carries the result type TableColumnBO and the filter is a
     * separate request BO.
     */
    List<TableColumnBO> getTableColumnListPage(Page<TableColumnBO> page, SwapQryTableColumnListReqBO tableColumnPO);

    TableColumnPO getTableColumnInfo(long tableColumnCode);

    /**
     * 批量修改table的生成表名
     * @param records
     */
    void updateBatchDatabaseTableName(List<TableInfoPO> records);

    /**
     * Returns one TableDeptInfoPO, so under MyBatis several matching rows throw and no match gives
     * null.
     */
    TableDeptInfoPO getTableDeptInfo(long id);

    /**
     * 根据taskCode获取表列表
     * @param tableInfoPO
     * @return
     */
    List<TableInfoPO> getTableList(TableInfoPO tableInfoPO);

    /**
     * 获取最新数据列表
     * @param dataDetailPO
     * @return
     */
    List<UpdateConfigStatusPO> getDataDetailList(DataDetailPO dataDetailPO);

    /**
     * 立即生效的时候,刷新配置状态
     * @param ids
     */
    void updateBatchConfigState(Long[] ids);

    /**
     * 获取最新数据列表--作为一个规则命中表
     * @param dataDetailPO
     * @return
     */
    List<UpdateConfigStatusPO> getDataDetailListRc(DataDetailPO dataDetailPO);
}
