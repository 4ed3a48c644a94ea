/*
 * Holds one record of twenty-three string columns plus a table name, with Lombok's @Data
 * generating accessors, equals, hashCode and toString, and getString flattening the columns into
 * one comma-separated line.
 */
package com.quanovio.data.hdfs.bo;

import lombok.Data;

@Data
public class DataStreamModelBO {
    /**
     * The table name is not part of getString output.
     */
    private String tableName;
    private String col_1;
    private String col_2;
    private String col_3;
    private String col_4;
    private String col_5;
    private String col_6;
    private String col_7;
    private String col_8;
    private String col_9;
    private String col_10;
    private String col_11;
    private String col_12;
    private String col_13;
    private String col_14;
    private String col_15;
    private String col_16;
    private String col_17;
    private String col_18;
    private String col_19;
    private String col_20;
    private String col_21;
    private String col_22;
    private String col_23;

    /**
     * Joins col_1 to col_23 in order with a comma between each pair, so the result has at least 22
     * commas; a null column is written as the text "null".
     */
    public String getString(){
        return col_1+","+col_2+","+col_3+","+col_4+","+col_5+","+col_6+","+col_7+","+col_8+","+col_9+","+col_10+","+col_11+","+col_12+","+col_13+","+col_14+","+col_15+","+col_16+","+col_17+","+col_18+","+col_19+","+col_20+","+col_21+","+col_22+","+col_23;
    }
}
