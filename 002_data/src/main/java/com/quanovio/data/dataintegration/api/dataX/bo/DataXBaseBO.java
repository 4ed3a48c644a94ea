/*
 * Holds reader-side and writer-side connection, table and column settings in package-private
 * fields, for which Lombok's @Data generates getters, setters, equals, hashCode and toString.
 */
package com.quanovio.data.dataintegration.api.dataX.bo;

import com.alibaba.fastjson.JSONObject;
import lombok.Data;

/**
 * description 生成dataX配置文件信息BO
 */
@Data
public class DataXBaseBO {

    String name;
    String readerUserName;
    String readerPassword;
    String readerTableName;
    JSONObject readerColumn;
    String readerJdbcUrl;
    String readerDbName;
    String readerPort;


    String writerUserName;
    String writerPassword;
    JSONObject writerColumn;
    String writerJdbcUrl;
    String writerTableName;
    String writerDbName;
    String writerPort;

}
