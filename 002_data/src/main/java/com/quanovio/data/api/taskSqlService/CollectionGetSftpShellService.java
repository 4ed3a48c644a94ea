package com.quanovio.data.api.taskSqlService;

import com.quanovio.data.api.bo.CreateSqlReqBo;

/**
 * @description: 获取 数据集成 生成 写入远程shell文件
 **/
public interface CollectionGetSftpShellService {

    /**
     * @description: 获取写入远程shell文件命令
     * @param createSqlReqBo 建表SQL需要的信息
     * @param excTaskCode 执行任务CODE
     * @return: java.lang.String
     */
    String getSftpShellCmd(CreateSqlReqBo createSqlReqBo, Integer excTaskCode);
}
