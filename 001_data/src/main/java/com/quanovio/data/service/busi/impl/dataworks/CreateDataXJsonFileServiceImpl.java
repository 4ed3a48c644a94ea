/*
 * Builds the text of a DataX job that copies rows from the table described by the request's Wbj
 * fields into the table described by its Qzk fields. It works by splicing request values between
 * fixed JSON fragments. generateDataXScript relies on jsonSplit to turn comma-separated column
 * lists into quoted JSON items and on escapeJson for every other inserted value. Each fragment
 * ends exactly where the next value starts, so the concatenation order is what keeps the output
 * well-formed JSON.
 */
package com.quanovio.data.service.busi.impl.dataworks;

import com.quanovio.data.dataX.bo.SwapDataXReqBO;
import com.quanovio.data.dataworks.service.CreateDataXJsonFileService;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description: 生成datax.json文件
 */
@Service(version = "1.0.0", group = "data-governance-service", interfaceClass = CreateDataXJsonFileService.class)
public class CreateDataXJsonFileServiceImpl implements CreateDataXJsonFileService {
    private static final Logger log= LoggerFactory.getLogger(CreateDataXJsonFileServiceImpl.class);

    /**
     * @Description: 切割字段并拼接
     * @param str String
     * @return String
     */
    public static String jsonSplit(String str) {
        // For example, id,name becomes "id","name" with no surrounding brackets, which the
        // caller's fragments supply. String.split drops trailing empty pieces, so a,b, gives the
        // same result as a,b. An empty string yields one empty quoted item, and a null input
        // throws.
        String[] arr = str.split(",");
        StringBuffer storage = new StringBuffer();
        for (int i = 0; i < arr.length; i++) {
            if(i == arr.length -1) {
                storage.append("\""+ escapeJson(arr[i]) + "\"");
            } else {
                storage.append("\"" + escapeJson(arr[i]) + "\",");
            }
        }
        return storage.toString();
    }

    /**
     * Backslashes are doubled before quotes are escaped; the reverse order would double the
     * backslash just added in front of each quote. Null is passed through unchanged, and the
     * caller's string concatenation then writes the text null.
     */
    private static String escapeJson(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * @param: dataXReqBO SwapDataXReqBO dataX 参数
     * @return: String
     */
    @Override
    public String generateDataXScript(SwapDataXReqBO dataXReqBO) {
        // Each fragment closes the previous value and opens the next key. For example,
        // reader_DB_type ends inside the reader's name string, so the reader type is written
        // directly into it.
        String reader_DB_type="{\n" +
                "    \"job\": {\n" +
                "\n" +
                "\n" +
                "\"setting\": {\n" +
                "            \"speed\": {\n" +
                "                \"channel\": \"3\"\n" +
                "            },\n" +
                "            \t  \"errorLimit\": {          \n" +
                "\n" +
                "                \"record\":1 ,              \n" +
                "                \"percentage\":1  \n" +
                "            }\n" +
                "        },\n" +
                "\n" +
                "\n" +
                "\n" +
                "        \"content\": [\n" +
                "            {\n" +
                "                \"reader\": {\n" +
                "                    \"name\": \"";
        String reader_column="\", \n" +
                "                    \"parameter\": {\n" +
                "                        \"column\": [";

        // The reader connection takes jdbcUrl and table as one-element arrays, while
        // writer_jdbcUrl below leaves the writer's jdbcUrl as a plain string.
        String reader_jdbcUrl="], \n" +
                "\n" +
                "                        \"connection\": [\n" +
                "                            {\n" +
                "                                \"jdbcUrl\": [\"";
        String reader_table="\"], \n" +
                "                                \"table\": [\"";
        String reader_password="\"]\n" +
                "                            }\n" +
                "                        ], \n" +
                "                        \"password\": \"";
        String reader_username="\", \n" +
                "                        \"username\": \"";
        String reader_where="\",\n" +
                "                        \n" +
                "                        \"where\":\"";

        String writer_DB_type="\"\n" +
                "\n" +
                "                    }\n" +
                "                }, \n" +
                "                \"writer\": {\n" +
                "                    \"name\": \"";
        String writer_column="\", \n" +
                "                    \"parameter\": {\n" +
                "                        \"column\": [";
        String writer_jdbcUrl="], \n" +
                "                        \"connection\": [\n" +
                "                            {\n" +
                "                                \"jdbcUrl\": \"";
        String writer_table="\", \n" +
                "                                \"table\": [\"";
        String writer_password= "\"]\n" +
                "                            }\n" +
                "                        ], \n" +
                "                        \"password\": \"";
        // preSql is a one-element array holding the escaped request text; session is always empty
        // and writeMode is fixed to insert.
        String writer_preSql="\", \n" +
                "                        \"preSql\": [\"";
        String writer_username= "\"], \n" +
                "                        \"session\": [], \n" +
                "                        \"username\": \"";
        String writer_end="\", \n" +
                "                        \"writeMode\": \"insert\"\n" +
                "                    }\n" +
                "                }\n" +
                "            }\n" +
                "        ]\n" +
                "    }\n" +
                "}";
        // Column lists are already escaped inside jsonSplit, so they are inserted without another
        // escapeJson call.
        String QzkTableColumn=jsonSplit(dataXReqBO.getQzkTableColumn());
        String WbjTableColumn=jsonSplit(dataXReqBO.getWbjTableColumn());

        // The concatenation follows the fragment order: reader type, columns, jdbcUrl, table,
        // password, username and where, then the writer's equivalents plus preSql. Reader values
        // come from the Wbj getters and writer values from the Qzk getters, while the speed and
        // errorLimit settings stay fixed.
        String json= reader_DB_type+escapeJson(dataXReqBO.getWbjDBType())+reader_column+WbjTableColumn+reader_jdbcUrl+escapeJson(dataXReqBO.getWbjTableJdbcUrl())+reader_table+escapeJson(dataXReqBO.getWbjTableName())+reader_password
                +escapeJson(dataXReqBO.getWbjTablePassword())+reader_username+escapeJson(dataXReqBO.getWbjTableUsername())+reader_where+escapeJson(dataXReqBO.getWbjTableWhere())+writer_DB_type+
                escapeJson(dataXReqBO.getQzkDBType())+writer_column+QzkTableColumn+writer_jdbcUrl+escapeJson(dataXReqBO.getQzkTableJdbcUrl())+writer_table+escapeJson(dataXReqBO.getQzkTableName())+
                writer_password+escapeJson(dataXReqBO.getQzkTablePassword())+writer_preSql+escapeJson(dataXReqBO.getQzkTablePreSql())+ writer_username+escapeJson(dataXReqBO.getQzkTableUsername())+ writer_end;

        return json;
    }
}
