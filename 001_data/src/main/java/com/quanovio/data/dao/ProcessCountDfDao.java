/*
 * Inserts DwsProcessCountDfPO rows and lists them by a load job id String. No update or delete is
 * offered.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.DwsProcessCountDfPO;

import java.util.List;

/**
 * <dl>
 * </dl>
 * <b>包名：</b>com.quanovio.data.dao<br>
 * <b>类名：</b>ProcessCountDfDao<br>
 */
public interface ProcessCountDfDao {
    int insert(DwsProcessCountDfPO record);

    int insertSelective(DwsProcessCountDfPO record);

    List<DwsProcessCountDfPO> getTotalByJobId(String load_job_id);
}
