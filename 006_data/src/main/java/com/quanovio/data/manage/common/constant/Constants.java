/*
 * Shared application constants: response codes, word and synonym state values, distributed lock
 * key names and a lookup from search engine type bytes to index name keys. It also holds public
 * static Boolean flags with no final modifier, which any code in the JVM can read and flip.
 */
package com.quanovio.data.manage.common.constant;

import java.util.HashMap;
import java.util.Map;

public class Constants {
    /** code */
    public  final  static  class code {
        /**
         * "0" means success and "1" failure; note that `RESPCODE_NEVER_LOGINT` and
         * `RSP_FILE_UPLOAD_ERROR` both use "9999".
         */
        public static final String SUCCESS = "0";
        public static final String FAILURE = "1";
    }
    public static final String RESPCODE_NEVER_LOGINT = "9999";

    public static final  String RSP_FILE_UPLOAD_SUCCESS ="0";

    public static final  String RSP_FILE_UPLOAD_ERROR ="9999";


    public static final Integer WORDS_STATE_0 = 0;
    public static final Integer WORDS_STATE_1 = 1;

    public static final Integer SYNONYM_STATE_0 = 0;
    public static final Integer SYNONYM_STATE_1 = 1;


    /**
     * Each flag starts false and is one value per JVM, shared by all threads, with no
     * synchronization in this class.
     */
    public  static class SyncStatus{
        public static Boolean allStatus = false;
        public static Boolean commondWordStatus = false;
        public static Boolean catalogStatus = false;
        public static Boolean typeFrequentStatus = false;
        public static Boolean searchConfigStatus = false;
        public static Boolean extThreeCatalogStatus = false;
        public static Boolean synonymWordStatus = false;
        public static Boolean indexStatus = false;
    }

    /**
     * Key names for locks around frequent-word import and for flushing and syncing the search
     * index.
     */
    public  static class lockKey{
        public static final String import_frequentUsedWords_lockKey = "import_frequent_used_words_lock";
        public static final String flush_esindex_lockKey = "flush_esindex_lock";
        public static final String synch_esindex_lockKey = "synch_esindex_lock";

    }


    public  static class ImportRspKey{
        /**
         * Not final, unlike the lock keys, so it can be reassigned at runtime.
         */
        public static String frequentUsedWords_lockKey_rspKey = "import_frequent_used_words_rsp";

    }

    public static class TaskStatus{
        /**
         * Process-wide mutable flag that starts false.
         */
        public static Boolean typeFrequentImportStatus = false;

    }

    /**
     * A mutable HashMap filled once by the static block with five entries, for types 2 to 6.
     * Looking up TYPE_1, or any type not listed, returns null. Lookup uses Byte equality, so
     * `(byte) 3` finds the TYPE_3 entry.
     */
    public static Map<Byte,String> INDEX_NAME_KEY_MAP=new HashMap<>();
    static {
        INDEX_NAME_KEY_MAP.put(ToOdpsCommConstant.esType.TYPE_2,"INDEX_ES_SKU_NAME");
        INDEX_NAME_KEY_MAP.put(ToOdpsCommConstant.esType.TYPE_3,"INDEX_ES_VECTOR_NAME");
        INDEX_NAME_KEY_MAP.put(ToOdpsCommConstant.esType.TYPE_4,"INDEX_ES_INTELLIGENT_NAME");

        //MILVUS
        INDEX_NAME_KEY_MAP.put(ToOdpsCommConstant.esType.TYPE_5,"INDEX_MILVUS_VECTOR_NAME");

        //物料
        INDEX_NAME_KEY_MAP.put(ToOdpsCommConstant.esType.TYPE_6,"INDEX_ES_MATERIAL_NAME");
    }

}
