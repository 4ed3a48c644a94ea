/*
 * Static helpers that turn a table's ColumnBO list into SQL or JSON text. The three column*
 * methods each return a new StringBuffer, select columns by columnFlag, end each item with a
 * newline, and put a comma before every selected item except the first. columnToBzParaCode returns
 * nothing and instead writes five SQL fragments into the StandardColumnStrBO it is given, built
 * from the columns that carry a paraType.
 */
package com.quanovio.data.service.busi.impl.dataworks;

import com.quanovio.data.dataworks.bo.CreateImportFileReqBO;
import com.quanovio.data.dataworks.bo.StandardColumnStrBO;
import com.quanovio.data.linkdb.bo.ColumnBO;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DataworksUtil {

    /**
     * Keeps only columns whose flag equals "1"; for example, a(1), b(0), c(1) gives "a\n,c\n", and
     * no match gives an empty buffer.
     */
    public static StringBuffer columnToStr(List<ColumnBO> columnBo) {
        StringBuffer col = new StringBuffer();
        int sortId = 0;
        for (ColumnBO columnName : columnBo) {
            if ("1".equalsIgnoreCase(columnName.getColumnFlag())) {
                if (0 < sortId++) {
                    col.append(",");
                }
                col.append(columnName.getColumnName() + "\n");
            }
        }
        return col;
    }

    public static StringBuffer columnToCoalesceStr(List<ColumnBO> columnBo) {
        StringBuffer col = new StringBuffer();
        int sortId = 0;
        for (ColumnBO columnName : columnBo) {
            if ("1".equalsIgnoreCase(columnName.getColumnFlag())) {
                if (0 < sortId++) {
                    col.append(",");
                }
                // coalesce turns null into an empty string, the column keeps its own name as
                // alias, and semicolons are removed from the comment. A selected column therefore
                // needs a non-null comment.
                col.append("coalesce(" + columnName.getColumnName() + ",'')  " + " as " + " "
                        + columnName.getColumnName() + " "
                        + "  -- " + columnName.getColumnComment().replace(";", "") + "\n");

                // A column with a paraType adds code and name items read through an alias equal to
                // its own name, the same alias columnToBzParaCode gives its left joins.
                if(StringUtils.isNotBlank(columnName.getParaType())){
                    col.append("," + columnName.getColumnName() + ".standard_para_code as bz_code_"+columnName.getColumnName()+" --标准代码_"+ columnName.getColumnComment().replace(";", "") + "\n");
                    col.append("," + columnName.getColumnName() + ".standard_name as bz_name_"+columnName.getColumnName()+"  --标准名称_"+ columnName.getColumnComment().replace(";", "") + "\n");
                }
            }
        }
        return col;
    }

    public static StringBuffer columnToJson(List<ColumnBO> columnBo) {
        StringBuffer col = new StringBuffer();
        int sortId = 0;
        for (ColumnBO columnName : columnBo) {
            // JSON also includes flag "2": columns a(1) and b(2) give "\"a\"\n,\"b\"\n".
            if ("1".equalsIgnoreCase(columnName.getColumnFlag())||
                    "2".equalsIgnoreCase(columnName.getColumnFlag())) {
                if (0 < sortId++) {
                    col.append(",");
                }
                col.append("\"" + columnName.getColumnName() + "\"\n");
            }
        }
        return col;
    }


    public static void columnToBzParaCode(CreateImportFileReqBO importFileReqBO,StandardColumnStrBO standardColumnStrBO) {
        //关联标准代码、标准名称
        String bzSelectStr = "";
        String noBzselectStr = "";
        String joinStr = "";
        String noBzWhereStr = "";
        String memoStr = "";
        // Columns with a blank paraType are skipped; if none qualify, all five fragments are set
        // to empty strings.
        for (ColumnBO columnBO : importFileReqBO.getColumnBo()) {
            if (StringUtils.isNotBlank(columnBO.getParaType())) {
                // Every line starts with a comma, so the fragment can follow an existing select
                // list.
                bzSelectStr = bzSelectStr +"," + columnBO.getColumnName() + ".standard_para_code as bz_code_" + columnBO.getColumnName()+" --标准代码_"+columnBO.getColumnComment()+"\n";
                bzSelectStr = bzSelectStr +"," + columnBO.getColumnName() + ".standard_name as bz_name_" + columnBO.getColumnName()+"  --标准名称_"+columnBO.getColumnComment()+"\n";
                if (StringUtils.isNotBlank(noBzselectStr)){
                    noBzselectStr = noBzselectStr +",";
                }
                noBzselectStr = noBzselectStr + columnBO.getColumnName() + ".standard_para_code as "+columnBO.getColumnName()+"_standard_para_code \n";
                // One left join per column, aliased by the column name. It matches table and
                // column names case-insensitively and compares the source value aa.<column> with
                // dept_para_code, so the enclosing query must alias its source as aa.
                String expression = "left join dim_standard_column_relation AS "+columnBO.getColumnName()+" " +
                        "on  upper("+columnBO.getColumnName()+".table_name) = upper('"+importFileReqBO.getTableName()+"') " +
                        "and upper("+columnBO.getColumnName()+".column_name) = upper('"+columnBO.getColumnName()+"') " +
                        "and aa."+columnBO.getColumnName()+" = "+columnBO.getColumnName()+".dept_para_code \n";
                joinStr = joinStr + expression;
                if (StringUtils.isNotBlank(noBzWhereStr)){
                    noBzWhereStr = noBzWhereStr + " or ";
                }
                // Conditions are joined with OR and hold when any column found no standard code;
                // for columns a and b the result reads a_standard_para_code = '' or
                // a_standard_para_code is null or b_standard_para_code = '' or
                // b_standard_para_code is null.
                noBzWhereStr = noBzWhereStr + columnBO.getColumnName()+"_standard_para_code = '' or "+columnBO.getColumnName()+"_standard_para_code is null \n";
                if (StringUtils.isNotBlank(memoStr)){
                    memoStr = memoStr +",";
                }
                // A comma-separated list of the coded column names, such as "a,b".
                memoStr = memoStr + columnBO.getColumnName();
            }
        }
        standardColumnStrBO.setBzSelectStr(bzSelectStr);
        standardColumnStrBO.setNoBzselectStr(noBzselectStr);
        standardColumnStrBO.setJoinStr(joinStr);
        standardColumnStrBO.setNoBzWhereStr(noBzWhereStr);
        standardColumnStrBO.setMemoStr(memoStr);
    }
}
