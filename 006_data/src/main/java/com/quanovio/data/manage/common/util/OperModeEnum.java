/*
 * Maps operation-mode codes to descriptions: ten constants with string codes "15" to "24", and a
 * static lookup from code to description.
 */
package com.quanovio.data.manage.common.util;

public enum OperModeEnum {

    synonymManage("15","同义词管理"),
    stopManage("16","停用词管理"),
    frequentManage("17","频用词管理"),
    frequentCateManage("18","频用词类目管理"),
    standardCateManage("19","标准类目管理"),
    outCateManage("20","外部类目管理"),
    overwriteConfig("21","搜索改写配置"),
    recallPolicyConfig("22","召回策略配置"),
    sortPolicyConfig("23","排序策略配置"),
    analysisManage("24","分析词类目管理"),
    ;

    private String type;

    private String desc;


    public String getType() {
        return type;
    }

    /**
     * Setters change the enum constant itself for the whole JVM, so a changed type also changes
     * what `desc` matches.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    OperModeEnum(String type, String desc){
        this.type = type;
        this.desc = desc;
    }

    /**
     * A linear scan with exact, case-sensitive string equality. `desc("17")` returns the
     * description of frequentManage. An unknown code or a null returns null, because the call is
     * made on the constant's type and not on the argument.
     */
    public static String desc(String type) {

        for (OperModeEnum th: OperModeEnum.values()){
            if (th.getType().equals(type)){
                return th.getDesc();
            }
        }

        return null;
    }

}
