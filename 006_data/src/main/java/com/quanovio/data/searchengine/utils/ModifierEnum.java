/*
 * Maps lowercase names to Elasticsearch FieldValueFactorFunction.Modifier constants, so a score
 * modifier can be chosen from a string.
 */
package com.quanovio.data.searchengine.utils;

import org.elasticsearch.common.lucene.search.function.FieldValueFactorFunction;

public enum ModifierEnum {

    NONE("none", FieldValueFactorFunction.Modifier.NONE),
    LOG("log", FieldValueFactorFunction.Modifier.LOG),
    LOG1P("log1p", FieldValueFactorFunction.Modifier.LOG1P),
    LOG2P("log2p", FieldValueFactorFunction.Modifier.LOG2P),
    LN("ln", FieldValueFactorFunction.Modifier.LN),
    LN1P("ln1p", FieldValueFactorFunction.Modifier.LN1P),
    LN2P("ln2p", FieldValueFactorFunction.Modifier.LN2P),
    SQUARE("square", FieldValueFactorFunction.Modifier.SQUARE),
    SQRT("sqrt", FieldValueFactorFunction.Modifier.SQRT),
    RECIPROCAL("reciprocal", FieldValueFactorFunction.Modifier.RECIPROCAL);

    /**
     * The setters change the enum constant itself, so any change affects every later value()
     * lookup in the whole program.
     */
    private String name;
    private FieldValueFactorFunction.Modifier value;

    ModifierEnum(String name, FieldValueFactorFunction.Modifier value){
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FieldValueFactorFunction.Modifier getValue() {
        return value;
    }

    public void setValue(FieldValueFactorFunction.Modifier value) {
        this.value = value;
    }

    /**
     * Matching is exact and case-sensitive: "log1p" gives LOG1P's modifier, while "LOG1P", null or
     * an unknown name fall back to NONE's modifier.
     */
    public static FieldValueFactorFunction.Modifier value(String name){
        for(ModifierEnum m : ModifierEnum.values()){
            if(m.getName().equals(name)){
                return m.getValue();
            }
        }
        return ModifierEnum.NONE.getValue();
    }
}
