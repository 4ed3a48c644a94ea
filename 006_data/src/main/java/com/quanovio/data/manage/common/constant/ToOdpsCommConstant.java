/*
 * Groups constants into nested classes: database source names as strings, sync status codes 0 to 6
 * and search engine types 1 to 6 as Byte, and a two-value task type as Integer.
 * `Constants.INDEX_NAME_KEY_MAP` uses the esType bytes as keys.
 */
package com.quanovio.data.manage.common.constant;

public class ToOdpsCommConstant {

    public static final class MulitDbType{
    	public static final String DATA_PLAT = "DATAPLAT";
    	public static final String DATA_RT = "DATART";
		public static final String DS_DB = "DOLPHINDB";
		public static final String STAR_ROCKS = "STARROCKS";
        public static final String PRO_STAR_ROCKS = "PROSTARROCKS";
    	public static final String BEHAVIOR = "BEHAVIOR";
	}

    public static final  class syncStatus {
        /**
         * Byte autoboxing goes through `Byte.valueOf`, which caches every byte value, but
         * comparing with `equals` also works for unboxed or computed values.
         */
        public static final Byte STATUS_0=0;
        public static final Byte STATUS_1=1;
        public static final Byte STATUS_2=2;
        public static final Byte STATUS_3=3;
        public static final Byte STATUS_4=4;
        public static final Byte STATUS_5=5;
        public static final Byte STATUS_6=6;
    }
    /**
     * TYPE_5 and TYPE_6 carry the only inline notes; TYPE_1 has no index name entry in
     * `Constants.INDEX_NAME_KEY_MAP`.
     */
    public static final  class  esType{
        public static final Byte TYPE_1=1;
            public static final Byte TYPE_2=2;
         public static final Byte TYPE_3=3;
      public static final Byte TYPE_4=4;
        public static final Byte TYPE_5=5;//milvus

        public static final Byte TYPE_6=6;//物料
    }

    /**
     * Integer rather than Byte, so comparing it against the syncStatus values with `equals` is
     * always false, even for equal numbers.
     */
    public static final class esTaskType {
        public static final Integer STATUS_0 = 0;

        public static final Integer STATUS_1 = 1;
    }
}
