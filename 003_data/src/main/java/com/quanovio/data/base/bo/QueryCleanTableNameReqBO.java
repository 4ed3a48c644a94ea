package com.quanovio.data.base.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import lombok.Data;

/**
 *
 * com.quanovio.data.base.bo QueryCleanTableNameReqBO 表名模糊搜索请求
 */
@Data
public class QueryCleanTableNameReqBO extends SwapReqInfoBO {
    //部门编码
    private String deptCode;
    //标准化 0清洗表 1标准表
    private String tableFlag;
    //表名
    private String tableName;
    //表注释
    private String tableDesc;
    //使用模型
    private String useModel;
    //数据库编码
    private String databaseCode = null;
}
