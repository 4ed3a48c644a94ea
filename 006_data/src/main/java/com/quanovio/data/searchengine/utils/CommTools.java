/*
 * Static helpers for a search layer: blank and number checks on strings, flag and number lookups
 * in the "SEARCH_CONFIG" cache hash, sorting ids by score, and turning raw JSON search hits into
 * SeQuerySkuBO or AnalysisSkuBO objects. jsonToSkuBO changes the given JSONObject in place: it
 * removes some fields, wraps scalar values into lists through dealList and rewrites
 * on_shelve_time. It then binds the JSON to the object, fills null collections through
 * dealSeQuerySkuBO and derives a smart weight from _score. jsonToAnalysisSkuBO runs that
 * conversion first and adds score details. getReplaceSubStr relies on getReplaceStr to escape
 * regex metacharacters. The only shared state is the logger and the default date pattern.
 */
package com.quanovio.data.searchengine.utils;

import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.behavior.exception.BusinessException;
import com.quanovio.data.searchengine.api.bo.SeQuerySkuBO;
import com.quanovio.data.searchengine.bo.AnalysisSkuBO;
import com.quanovio.plugin.cache.CacheClient;
import com.quanovio.plugin.db.Sequence;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.beanutils.PropertyUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ObjectUtils;

/**
 * Has only static members and no instance state, so every method can be called directly on the
 * class.
 */
public class CommTools{

    private static final Logger logger=LoggerFactory.getLogger(CommTools.class);

    /**
     * Used by formatDate when no pattern is passed. It gives 17 digits, year down to milliseconds.
     */
    private static final String defaultFormat="yyyyMMddHHmmssSSS";


    /**
     * 判断字符串是否为空
     * @param str
     * @return 为空返回true,不为空返回false
     */
    public static boolean strIsEmpty(String str) {
        // The null check must come first, because every later check calls a method on str.
        if(str == null) return true;
        if("".equals(str)) return true;
        if(str == "") return true;
        // Only space characters are removed, so "   " counts as empty but a string holding only a
        // tab does not.
        if(str.replaceAll(" ", "").length() < 1) return true;
        // The literal text "null" counts as empty in any letter case, while "undefined" below must
        // match case exactly.
        if("null".equalsIgnoreCase(str)) return true;
        if(str.length() < 1) return true;
        if("undefined".equals(str)) return true;

        return false;
    }

    /**
     * Returns true as soon as any one argument is empty, and false when no arguments are given.
     */
    public static boolean strIsEmpty(String... value) {
        for(String str : value) {
            if(strIsEmpty(str)) return true;
        }

        return false;
    }

    /**
     * 获取分布式自增主键id(非数据库,集群中唯一,数据库中不唯一)
     * @return
     */
    public static long getPrimaryKey(){
        // Ids come from the Sequence singleton, not from a database column.
        Sequence sequence=Sequence.getInstance();
        return sequence.nextId();
    }


    /**
     * 判断是否为有效的数字(0-9)(不以0开头)
     * @param str
     * @return
     */
    public static boolean isEffNumeric(String str) {
        if (strIsEmpty(str)) return false;

        // Scans from the last character backwards and stops at the first non-digit.
        // Character.isDigit also accepts non-ASCII digits.
        int i = str.length();
        while (--i >= 0) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }

        // The leading-zero test runs after the digit scan, so "0" and "012" return false while
        // "102" returns true.
        if (str.startsWith("0")) return false;

        return true;
    }


    /**
     * 判断是否为数字(0-9)
     * @param str
     * @return
     */
    public static boolean isNumeric(String str) {
        if (strIsEmpty(str)) return false;

        // Unlike isEffNumeric, the value is trimmed first and leading zeros are allowed, so " 007
        // " returns true.
        String str1 = str.trim();

        int i = str1.length();
        while (--i >= 0) {
            if (!Character.isDigit(str1.charAt(i))) {
                return false;
            }
        }
        return true;
    }


    /**
     * 判断字符串中是否包含中文
     * @param word
     * @return true包含中文,字符串长度和字节长度不同
     */
    public static boolean strIsChinese(String word) {
        if (strIsEmpty(word)) return false;

        // getBytes uses the platform default charset, so any character encoded in more than one
        // byte makes the lengths differ, not only Chinese. Under UTF-8, "é" gives 2 bytes against
        // 1 char.
        int i=word.getBytes().length;
        int j=word.length();
        return (i!=j);
    }

    /**
     * 判断字符串是否只由英文字母和数字组成,是返回true
     * @param word
     * @return
     */
    public static boolean isEngilsh(String word) {
        if (strIsEmpty(word)) return false;

        // The whole string must match, so "abc1" returns true and "ab c" returns false.
        String reg = "^[a-zA-Z0-9]+$";
        return word.matches(reg);
    }


    /**
     * 获取redis中基础配置
     * @param cacheClient
     * @param key
     * @return
     */
    public static Boolean getIsOpen(CacheClient cacheClient, String key){
        Boolean isOpen=false;
        try {
            // Only the exact string "1" turns the flag on. A missing key, any other value or a
            // cache error all give false.
            String vaule =  cacheClient.hget("SEARCH_CONFIG", key);
            if ("1".equals(vaule)){
                isOpen=true;
            }
        }catch (Exception e){
            logger.error("获取排序配置异常，key:{}，err:{}",key,e.getMessage());
            isOpen=false;
        }
        return isOpen;
    }

    /**
     * 获取redis中基础配置
     * @param cacheClient
     * @param key
     * @return
     */
    public static Double getNum(CacheClient cacheClient, String key,Double defaultValue){
        Double num=defaultValue;
        try {
            // A missing key gives null, and parseDouble then throws. The catch returns
            // defaultValue, just as it does for text that is not a number.
            String str =cacheClient.hget("SEARCH_CONFIG", key);
            num=Double.parseDouble(str);
        }catch (Exception e){
            logger.error("获取排序配置异常，key:{}，err:{}",key,e.getMessage());
            num=defaultValue;
        }
        return num;
    }

    /**
     * 根据map中的分值进行排序
     * @param skuIdMap
     * @return
     */
    public static List<Long> sort(Map<Long, Float> skuIdMap){
        // Works on a copy of the entries, so the caller's map is not reordered.
        List<Map.Entry<Long,Float>> list=new ArrayList(skuIdMap.entrySet());
        // Orders by value, highest first. List.sort is stable, so equal scores keep the map's
        // iteration order. For example {1:0.5, 2:0.9} gives [2, 1].
        list.sort((o1, o2) -> {
            //按分值降序
            if (o2.getValue()>o1.getValue()){
                return 1;
            }else if(o2.getValue().equals(o1.getValue())){
                return 0;
            }else {
                return -1;
            }

        });

        List<Long> resList=new ArrayList();
        for (Map.Entry<Long,Float> entry:list){
            resList.add(entry.getKey());
        }
        return resList;
    }

    /**
     * 根据map中的分值进行排序
     * @param skuIdMap
     * @return
     */
    public static List<Long> sort(Map<Long, JSONObject> skuIdMap,Boolean checkBlankCollapse){

        // Same ordering as the other sort, but the score is read from each JSONObject's "score"
        // field.
        List<Map.Entry<Long, JSONObject>> list=new ArrayList(skuIdMap.entrySet());
        list.sort((o1, o2) -> {
            //按分值降序
            if (o2.getValue().getFloat("score")>o1.getValue().getFloat("score")){
                return 1;
            }else if(o2.getValue().getFloat("score").equals(o1.getValue().getFloat("score"))){
                return 0;
            }else {
                return -1;
            }

        });

        // Ids of commodities already taken, used only when checkBlankCollapse is true.
        List<Long> commodiryIdList=new ArrayList<>();
        List<Long> resList=new ArrayList();
        for (Map.Entry<Long,JSONObject> entry:list){
            // Because the entries are already sorted, collapsing keeps only the highest-scoring
            // sku for each commodity_id and drops the later ones.
            if (checkBlankCollapse){
                if (!commodiryIdList.contains(entry.getValue().getLong("commodity_id"))){
                    commodiryIdList.add(entry.getValue().getLong("commodity_id"));
                    resList.add(entry.getKey());
                }
            }else {
                resList.add(entry.getKey());
            }

        }


        return resList;
    }

    public static SeQuerySkuBO jsonToSkuBO(JSONObject o){
        // The given JSONObject is changed in place, so the caller sees these removals afterwards.
        o.remove("material_id");
        // The l4mg values are read before the id is removed. They are set on the bean explicitly
        // after binding, the id as a one-element list.
        Long l4MgCategoryId = o.getLong("l4mg_category_id");
        String l4MgCategoryName = o.getString("l4mg_category_name");
        String l4MgCategoryCode = o.getString("l4mg_category_code");
        o.remove("l4mg_category_id");
        // sku_type and bind_status are removed before binding and added back after it as
        // one-element lists.
        Integer skuType=o.getInteger("sku_type");
        o.remove("sku_type");
        Integer bindStatus=o.getInteger("bind_status");
        o.remove("bind_status");
        // A non-empty value that is not a plain digit string is parsed as a date and replaced by
        // epoch milliseconds. A value that is already a millisecond count is left as it is.
        if (!strIsEmpty(o.getString("on_shelve_time"))&& !isEffNumeric(o.getString("on_shelve_time"))){
            Date d = o.getDate("on_shelve_time");
            o.remove("on_shelve_time");
            try {
                // If getDate returns null, getTime throws. The error is logged at info level and
                // the field stays removed.
                o.put("on_shelve_time", d.getTime());
            } catch (Exception e) {
                logger.info("时间字符串转long异常，err:{}", e.getMessage());
            }
        }
	
        // Each call turns a scalar value in o into a one-element list. Values already shaped like
        // "[...]" stay as they are, and the returned list is not used here.
        dealList(o, "l1_category_id");
        dealList(o, "l2_category_id");
        dealList(o, "l3_category_id");
        dealList(o, "channel_id");
        dealList(o, "skuPoolIds");
        dealList(o, "l1_category_name");
        dealList(o, "l2_category_name");
        dealList(o, "l3_category_name");
        dealList(o, "channel_Name");

        // Serialising and parsing again binds the normalised JSON onto SeQuerySkuBO by field name.
        SeQuerySkuBO seQuerySkuBO =JSONObject.parseObject(JSONObject.toJSONString(o), SeQuerySkuBO.class);

        seQuerySkuBO.setL4MgCategoryName(l4MgCategoryName);
        seQuerySkuBO.setL4MgCategoryCode(l4MgCategoryCode);
        if(l4MgCategoryId != null) {
            seQuerySkuBO.setL4MgCategoryId(new ArrayList<>());
            seQuerySkuBO.getL4MgCategoryId().add(l4MgCategoryId);
        }
        if(skuType!=null){
            seQuerySkuBO.setSkuType(new ArrayList<>());
            seQuerySkuBO.getSkuType().add(skuType);
        }
        if(bindStatus!=null){
            seQuerySkuBO.setBindStatus(new ArrayList<>());
            seQuerySkuBO.getBindStatus().add(bindStatus);
        }

        // Runs before the catalog name is built, so the L3 name list is never null there.
        dealSeQuerySkuBO(seQuerySkuBO);

        if(seQuerySkuBO.getL3CategoryName() != null && seQuerySkuBO.getL3CategoryName().size() > 0) {
            // Joins the level-3 names, so ["Pens", "Ink"] gives "Pens/Ink".
            seQuerySkuBO.setCatalogAllName(String.join("/", seQuerySkuBO.getL3CategoryName()));
        }

        // With no _score, smartWeight is not set. "compareTo > -1" means greater than or equal.
        if(!ObjectUtils.isEmpty(o.getDouble("_score"))) {
            BigDecimal smartWeight;
            smartWeight = BigDecimal.valueOf(o.getDouble("_score"));
            // Scores of 2 or more are capped at 0.999.
            if(smartWeight.compareTo(BigDecimal.valueOf(2)) > -1) {
                seQuerySkuBO.setSmartWeight(BigDecimal.valueOf(0.999));
            }else {
                if(smartWeight.compareTo(BigDecimal.valueOf(1)) > -1) {
                    // For scores from 1 up to but not including 2, the weight is 0.9 plus (score -
                    // 1) / 10, so 1.5 gives 0.95.
                    seQuerySkuBO.setSmartWeight(BigDecimal.valueOf(0.9).add(BigDecimal.valueOf((smartWeight.doubleValue() - 1.0)/10.0)));
                }else {
                    // Scores below 1 are scaled by 0.9, so 0.5 gives 0.45. This meets the middle
                    // range at 0.9 when the score is 1.
                    seQuerySkuBO.setSmartWeight(smartWeight.multiply(BigDecimal.valueOf(0.9)));
                }
            }
        }
        return seQuerySkuBO;
    }

    public static AnalysisSkuBO jsonToAnalysisSkuBO(JSONObject jsonObject){
        try{
            // This call also changes jsonObject, because jsonToSkuBO removes and rewrites its
            // fields first.
            SeQuerySkuBO seQuerySkuBO=jsonToSkuBO(jsonObject);
            AnalysisSkuBO analysisSkuBO=new AnalysisSkuBO();
            // PropertyUtils copies the properties that share a name between the two beans, without
            // converting types.
            PropertyUtils.copyProperties(analysisSkuBO, seQuerySkuBO);
            // The remaining values come straight from the JSON and are set after the copy.
            analysisSkuBO.setTypeName(jsonObject.getString("type_name"));
            analysisSkuBO.setVectorScore(jsonObject.getDouble("vectorScore"));
            analysisSkuBO.setSimilarityScore(jsonObject.getDouble("similarityScore"));
            analysisSkuBO.setSimilaritySigmoidScore(jsonObject.getDouble("similaritySigmoidScore"));
            analysisSkuBO.setEsScore(jsonObject.getDouble("esScore"));
            analysisSkuBO.setSimilarityFieldScoreList(jsonObject.getObject("similarityFieldScoreList", ArrayList.class));
            analysisSkuBO.setCatelogScore(jsonObject.getDouble("catelogScore"));
            analysisSkuBO.setCatelogScoreMap(jsonObject.getObject("catelogScoreMap",HashMap.class));
            analysisSkuBO.setDataCatelogScoreMap(jsonObject.getObject("dataCatelogScoreMap",HashMap.class));
            analysisSkuBO.setWordWeightScore(jsonObject.getDouble("wordWeightScore"));
            analysisSkuBO.setWordScore(jsonObject.getDouble("wordScore"));
            analysisSkuBO.setDataCatelogScore(jsonObject.getDouble("dataCatelogScore"));
            analysisSkuBO.setWordWeightDataCatelogMap(jsonObject.getObject("wordWeightDataCatelogMap",HashMap.class));
            analysisSkuBO.setWordList(jsonObject.getObject("wordList",ArrayList.class));
            analysisSkuBO.setSynonymList(jsonObject.getObject("synonymList",ArrayList.class));
            analysisSkuBO.setWordCharScore(jsonObject.getDouble("wordCharScore"));
            analysisSkuBO.setWordCharList(jsonObject.getObject("wordCharList",ArrayList.class));
            analysisSkuBO.setCharScore(jsonObject.getDouble("charScore"));
            analysisSkuBO.setCharList(jsonObject.getObject("charList",ArrayList.class));
            analysisSkuBO.setNerCategoryName(jsonObject.getString("ner_category_name"));
            analysisSkuBO.setEntityMatchScore(jsonObject.getDouble("entityMatchScore"));
            return analysisSkuBO;
        }catch (Exception e){
            // Any failure in conversion or copying is logged and turned into a null result, so
            // callers must check for null.
            logger.error(e.getMessage());
            return null;
        }

    }

    /**
     * 对已经转换成实体的数据进行做空赋值
     * @param seQuerySkuBO
     */
    public static void dealSeQuerySkuBO(SeQuerySkuBO seQuerySkuBO){
        // Each null collection is replaced by an empty one, and existing ones are left as they
        // are. Code reading the bean can then iterate or add without null checks.
        if(seQuerySkuBO.getL1CategoryId() == null) {
            seQuerySkuBO.setL1CategoryId(new ArrayList<>());
        }
        if(seQuerySkuBO.getL2CategoryId() == null) {
            seQuerySkuBO.setL2CategoryId(new ArrayList<>());
        }
        if(seQuerySkuBO.getL3CategoryId() == null) {
            seQuerySkuBO.setL3CategoryId(new ArrayList<>());
        }


        if(seQuerySkuBO.getL1CategoryName() == null) {
            seQuerySkuBO.setL1CategoryName(new ArrayList<>());
        }
        if(seQuerySkuBO.getL2CategoryName() == null) {
            seQuerySkuBO.setL2CategoryName(new ArrayList<>());
        }
        if(seQuerySkuBO.getL3CategoryName() == null) {
            seQuerySkuBO.setL3CategoryName(new ArrayList<>());
        }

        if(seQuerySkuBO.getChannelId() == null) {
            seQuerySkuBO.setChannelId(new ArrayList<>());
        }

        if(seQuerySkuBO.getLabelNames() == null) {
            seQuerySkuBO.setLabelNames(new ArrayList<>());
        }

        if(seQuerySkuBO.getLabelIds() == null) {
            seQuerySkuBO.setLabelIds(new ArrayList<>());
        }


        if(seQuerySkuBO.getShowLabelNames() == null) {
            seQuerySkuBO.setShowLabelNames(new ArrayList<>());
        }

        if(seQuerySkuBO.getShowLabelIds() == null) {
            seQuerySkuBO.setShowLabelIds(new ArrayList<>());
        }

        if(seQuerySkuBO.getChannelName() == null) {
            seQuerySkuBO.setChannelName(new ArrayList<>());
        }

        if(seQuerySkuBO.getPropertiesMap() == null) {
            seQuerySkuBO.setPropertiesMap(new HashMap<>());
        }

        if(seQuerySkuBO.getL4MgCategoryId() == null) {
            seQuerySkuBO.setL4MgCategoryId(new ArrayList<>());
        }
        if(seQuerySkuBO.getSkuPoolIds()==null){
            seQuerySkuBO.setSkuPoolIds(new ArrayList<>());
        }
        if(seQuerySkuBO.getSkuType()==null){
            seQuerySkuBO.setSkuType(new ArrayList<>());
        }
        if(seQuerySkuBO.getBindStatus()==null){
            seQuerySkuBO.setBindStatus(new ArrayList<>());
        }
    }


    /**
     * 返回字符串a中字符串b的最大连续子串和最小连续子串列表
     */
    public static List<String> getReplaceSubStr(String allStr,String subStr,List<String> analyerList){
        // A set, so the same matched text found through several terms is kept only once.
        Set<String> replaceSubStrSet=new HashSet<>();
        List<String> al=new ArrayList<>();
        if (!strIsEmpty(allStr,subStr)){
            // Candidate terms are runs of ASCII letters, digits and punctuation, then pure
            // letter runs, then digit runs, then analyzer tokens.
            Pattern p=Pattern.compile("[a-zA-Z0-9\\p{Punct}]+");
            Matcher m=p.matcher(subStr);

            while (m.find()){
                // Rebuilds the matched run one character at a time, which gives the same text as
                // m.group().
                String a="";
                char[] chars=m.group().toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    a+=chars[i];
                }
                al.add(a);
            }

            Pattern p1=Pattern.compile("[a-zA-Z]+");
            Matcher m1=p1.matcher(subStr);
            while (m1.find()){
                al.add(m1.group());
            }

            Pattern p2=Pattern.compile("[0-9]+");
            Matcher m2=p2.matcher(subStr);
            while (m2.find()){
                al.add(m2.group());
            }

            if (analyerList!=null&&analyerList.size()>0){
                al.addAll(analyerList);
            }

            // When subStr is exactly "()", no matching is done and the result is empty.
            if (!subStr.equals("()")) {
                // The whole subStr is escaped to a literal and matched case-insensitively. What is
                // stored is the text as it appears in allStr, with its own letter case.
                Pattern p3 = Pattern.compile("(?i)" + getReplaceStr(subStr));
                Matcher m3 = p3.matcher(allStr);
                while (m3.find()) {
                    replaceSubStrSet.add(m3.group(0));
                }
            }

            // Each candidate term is matched the same way. Terms repeated in al add nothing new
            // because the set removes duplicates.
            for (String s:al){
                if (!subStr.equals("()")) {
                    Pattern ap = Pattern.compile("(?i)" + getReplaceStr(s));
                    Matcher am = ap.matcher(allStr);
                    while (am.find()) {
                        replaceSubStrSet.add(am.group(0));
                    }
                }
            }
        }


        List<String> replaceSubStrList=new ArrayList<>();
        if (replaceSubStrSet.size()>0){
            replaceSubStrList.addAll(replaceSubStrSet);
            //按长度降序
            replaceSubStrList.sort((o1, o2) -> {
                if (o1.length()>o2.length()){
                    return -1;
                }else if (o1.length() == o2.length()){
                    return 0;
                }else {
                    return 1;
                }
            });
        }
        return replaceSubStrList;
    }

    private static String getReplaceStr(String oldStr){
        if (!strIsEmpty(oldStr)){
            String newStr="";
            for (char c:oldStr.toCharArray()){
                // Puts a backslash before regex metacharacters and before a backslash itself, so
                // the text is matched literally. For example "a+b" becomes "a\+b".
                if ("$()*+.[]?^{}|".contains(String.valueOf(c))||"\\".equals(String.valueOf(c))){
                    newStr+="\\"+c;
                }else {
                    newStr+=c;
                }
            }
            return newStr;
        }
        // Values that strIsEmpty treats as empty, such as "null" or spaces only, are returned
        // unchanged.
        return oldStr;
    }

    public static List<String> dealList(JSONObject o,String field){
        List<String> list=new ArrayList<>();
        String s=o.getString(field);
        if (!strIsEmpty(s)){
            // A value shaped like a JSON array is parsed into the returned list, and o is not
            // changed.
            if (s.startsWith("[")&&s.endsWith("]")){
                list= JSONObject.parseObject(s,List.class);
            }else{
                // A non-empty scalar is replaced in o by a one-element list, so "12" becomes
                // ["12"]. Empty values leave o untouched and return an empty list.
                list.add(s);
                o.put(field,list);
            }
        }
        return list;
    }

    /**
     * 将日期格式化为指定的格式的字符串
     *
     * @param date           日期
     * @param patterns       要格式化的样式 默认：yyyyMMddHHmmssSSS
     * @return               格式化后的字符串
     */

    public static String formatDate(Date date, String... patterns) {
        // Only the first pattern is used, and any others are ignored.
        String pattern = patterns != null && patterns.length >= 1 ?
                patterns[0] : defaultFormat;
        // A new SimpleDateFormat is made on each call, because that class is not thread-safe and
        // must not be shared.
        DateFormat dft = new SimpleDateFormat(pattern, Locale.CHINA);
        return dft.format(date);
    }


    /**
     * 函数sigmoid
     * @param value         用于计算的值
     * @param maxValue      最大值
     * @param minValue      最小值
     * @return              映射到[0.7～0.99]的数据
     */
    public static double sigmoid(double value, float maxValue, float minValue) {
        // The mapping is linear and falls as value rises: value equal to maxValue gives 0.7 and
        // value equal to minValue gives 0.99. With max 10, min 0 and value 5, k is 0.029 and the
        // result is 0.845.
        double k = 0.29000000000000004 / (maxValue - minValue);
        // 根据最大值映射在0.7-0.99之间
        return 0.7 + k * (maxValue - value);
    }

    public static String getIndexName(CacheClient cacheClient,String key) {
        //获取缓存的索引别名
        String index = cacheClient.get(key, String.class);
        // A blank or "null" index name throws a BusinessException with code "-9999", so callers
        // never receive an empty index.
        if(strIsEmpty(index)) {
            throw new BusinessException("-9999", "不存在可用索引，查询失败！");
        }
        return index;
    }
    
    /**
     * 提取出字符串str中包含subStr的片段
     *
     * @param str
     * @param subStr
     * @return
     */
    public static String countOccurrences(String str, String subStr) {
         String s = "";
         int lastIndex = 0;
         while(lastIndex != -1){
      
             // Each search starts after the previous match, so matches never overlap.
             lastIndex = str.indexOf(subStr,lastIndex);
      
             if(lastIndex != -1){
                 // The result is subStr repeated once per occurrence. For example ("abcab", "ab")
                 // gives "abab", and ("aaaa", "aa") gives "aaaa".
                 s += subStr;
                 lastIndex += subStr.length();
             }
         }
         return s;
    }

    /**
     * 判断集合中是否存在元素能够和单个字符串完全匹配(忽略大小写)
     * @param collection
     * @param str
     * @return
     */
    public static Boolean occurrences(Collection<String> collection,String str){
        // A null collection or an empty str gives false. A null element in the collection never
        // matches, because equalsIgnoreCase(null) returns false.
        if(collection != null && !strIsEmpty(str) && collection.stream().anyMatch(str::equalsIgnoreCase)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * 判断集合中是否有元素能够和集合中任意元素字符串完全匹配(忽略大小写)
     * @param collection
     * @param list
     * @return
     */
    public static Boolean occurrences(Collection<String> collection,List<String> list){
        // Stops at the first element of list that matches. A null or empty list gives false.
        if(collection != null && list != null && list.size() > 0) {
            for (String str : list) {
                Boolean flag = occurrences(collection, str);
                if (flag){
                    return true;
                }
            }
        }

        return false;
    }



    public static void main(String[] args) {

        List<String> list=new ArrayList<>();
        list.add("AbCd");
        list.add("aBcD");

        Stream<String> stream=list.stream();
        // Runs size - 1 times. Each pass adds one element that the current string does not already
        // contain, which excludes the element itself. Containment is case-sensitive.
        for (int i = 1; i <list.size() ; i++) {
            stream=stream.flatMap(s -> list.stream().filter(temp -> !s.contains(temp)).map(s::concat));
        }

        // The stream is built lazily and runs once here. For the two sample values it prints
        // [AbCdaBcD, aBcDAbCd].
        System.out.println(stream.collect(Collectors.toList()));

    }
}
