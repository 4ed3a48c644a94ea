/*
 * Shared search constants: the application type used when scenes are queried by application, and
 * the lower bounds of four material relevance bands, each a score-per-token ratio stepping down by
 * 0.25 from 1.0.
 */
package com.quanovio.data.searchengine.utils;

/**
 * 搜索常量
 */
public class CONST {

    /** 场景按应用查询时的应用类型：1 */
    public static final Byte SCENE_APP_TYPE = Byte.valueOf("1");

    /**
     * 物料搜索相关度分档下限（得分/分词数）：100%、75%、50%、25%
     */
    public static class CORRELATIONTYPE {
        public static final Float LEVEL1_PER = 1.0f;
        public static final Float LEVEL2_PER = 0.75f;
        public static final Float LEVEL3_PER = 0.5f;
        public static final Float LEVEL4_PER = 0.25f;
    }
}
