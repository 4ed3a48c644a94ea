/*
 * Merges user-entered parameter values into a rule description keyed by placeholders such as &2,
 * adding each as a value field on the matching entry. It then builds a map from column1, column2
 * and so on to column names. That map replaces a typeData marker string in a second rule
 * description. Both results are printed as JSON.
 */
package com.quanovio.data;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.po.ColumnInfoPO;

import java.util.ArrayList;
import java.util.List;

public class JsonTest {
    public static void main(String[] args) throws Exception {
        String paraJson = "{\"&2\":\"2020-03-11 00:03:00\"}";
        String ruleDesc = "{\"&2\":{\"name\":\"日期\",\"type\":\"datetime\"}}";
        JSONObject jsonObject = JSON.parseObject(ruleDesc);
        JSONObject jsonObject2 = JSON.parseObject(paraJson);
        // Only the keys &2, &3 and &4 are copied. Any of them present in ruleDesc must also be in
        // paraJson, or get returns null and toString throws NullPointerException.
        if (jsonObject.containsKey("&2"))
            jsonObject.getJSONObject("&2").put("value", jsonObject2.get("&2").toString());
        if (jsonObject.containsKey("&3"))
            jsonObject.getJSONObject("&3").put("value", jsonObject2.get("&3").toString());
        if (jsonObject.containsKey("&4"))
            jsonObject.getJSONObject("&4").put("value", jsonObject2.get("&4").toString());

        String str = JSON.toJSONString(jsonObject);
        System.out.println(str);

        List<ColumnInfoPO> columnInfoPOList = new ArrayList<>();
        ColumnInfoPO columnInfoPO1 = new ColumnInfoPO();
        columnInfoPO1.setColumnCode(1L);
        columnInfoPO1.setColumnName("字段一");
        columnInfoPOList.add(columnInfoPO1);
        ColumnInfoPO columnInfoPO2 = new ColumnInfoPO();
        columnInfoPO2.setColumnCode(2L);
        columnInfoPO2.setColumnName("字段二");
        columnInfoPOList.add(columnInfoPO2);
        ColumnInfoPO columnInfoPO3 = new ColumnInfoPO();
        columnInfoPO3.setColumnCode(3L);
        columnInfoPO3.setColumnName("字段三");
        columnInfoPOList.add(columnInfoPO3);
        ColumnInfoPO columnInfoPO4 = new ColumnInfoPO();
        columnInfoPO4.setColumnCode(4L);
        columnInfoPO4.setColumnName("字段四");
        columnInfoPOList.add(columnInfoPO4);

        JSONObject jsonColumn = new JSONObject();
        // Keys are numbered from 1, so the four-item list gives column1 to column4, e.g. column1 maps
        // to 字段一.
        for (int i = 0; i < columnInfoPOList.size(); i++) {
            String key = "column".concat(String.valueOf(i + 1));
            jsonColumn.put(key, columnInfoPOList.get(i).getColumnName());
        }

        String ruleDesc1 = "{\"&2\":{\"name\":\"主键字段(多选)\",\"type\":\"checkbox\",\"typeData\":\"typeDataColumnNameJson\"}}";
        JSONObject jsonObject3 = JSON.parseObject(ruleDesc1);
        // The marker is swapped only when typeData is exactly typeDataColumnNameJson. Afterwards
        // typeData holds a nested object of column keys to names instead of a string.
        if (jsonObject3.containsKey("&2") && "typeDataColumnNameJson".equals(jsonObject3.getJSONObject("&2").getString("typeData"))) {
            jsonObject3.getJSONObject("&2").remove("typeData");
            jsonObject3.getJSONObject("&2").put("typeData", jsonColumn);
        }
        System.out.println(JSON.toJSONString(jsonObject3));
    }
}
