/*
 * Declares a Spring @Repository DAO whose only operation inserts a TaskStatsPO row.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.TaskStatsPO;

import org.springframework.stereotype.Repository;

@Repository
public interface TaskStatsDao {
    public int insert(TaskStatsPO taskStatsPO) throws Exception;
}
