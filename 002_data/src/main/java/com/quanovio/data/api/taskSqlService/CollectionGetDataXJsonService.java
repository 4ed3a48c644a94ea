package com.quanovio.data.api.taskSqlService;

import com.quanovio.data.api.bo.CreateSqlReqBo;

/**
 * @description: 获取 数据集成 datax 文件
 **/
public interface CollectionGetDataXJsonService {
    /**
     * @description: 获取dataX文件
     * @param createSqlReqBo 建表SQL需要的信息
     * @param excTaskCode 执行任务CODE
     * @return: java.lang.StringBuffer
     */
    StringBuffer getDataXJson(CreateSqlReqBo createSqlReqBo, Integer excTaskCode);

    /**
     * Same inputs as getDataXJson. The caller receives a mutable StringBuffer.
     */
    StringBuffer getAddDataXJson(CreateSqlReqBo createSqlReqBo, Integer excTaskCode);
}
