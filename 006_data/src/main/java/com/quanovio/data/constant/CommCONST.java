/*
 * Holds the string keys under which cached search data and search switches are stored and read,
 * plus labels for entity recognition, keys for index names and the numeric model types. Every
 * member is static final, so all callers share one fixed set of values. The nested classes keep
 * the index keys and the model types apart from the cache keys.
 */
package com.quanovio.data.constant;

/**
 * Apart from the two API keys and the two core-product labels, each string value is its constant's
 * name without the trailing _KEY. ES_SE_SEARCH_KEY alone keeps a trailing underscore. Keep new
 * values distinct so that no two keys collide.
 */
public class CommCONST {
	/**
	 * 缓存 KEY
	 */

	/**
	 * 四级目录KEY
	 */
	public static final String FOUR_LEVEL_CALALOG_KEY = "FOUR_LEVEL_CALALOG";

	/**
	 * 分词频繁使用词KEY
	 */
	public static final String TYPE_SKU_FREQUENT_KEY = "TYPE_SKU_FREQUENT";
    /**
     * 分词频繁使用词KEY
     */
    public static final String TYPE_MATERIAL_FREQUENT_KEY = "TYPE_MATERIAL_FREQUENT";



	/**
	 * 分词搜索词KEY
	 */
	public static final String TYPE_SKU_KEY = "TYPE_SKU";
    /**
     * 分词搜索词KEY
     */
    public static final String TYPE_MATERIAL_KEY = "TYPE_MATERIAL";


    /**
	 * 分词改写词KEY
	 */
	public static final String  REWRITE_WORD_KEY = "REWRITE_WORD";
	/**
	 * 分词同义词KEY
	 */
	public static final String SYNONYM_WORD_KEY = "SYNONYM_WORD";

	/**
     * 三级扩展目录KEY
     */
    public static final String EXT_THREE_CATALOG_KEY = "EXT_THREE_CATALOG";

	/**
     * 搜索策略KEY
     */
    public static final String SEARCH_CONFIG_KEY = "SEARCH_CONFIG";

	/**
	 * 综合排序策略KEY
	 */
	public static final String SEARCH_COMPLEX_SORT_CONFIG_KEY = "SEARCH_COMPLEX_SORT_CONFIG";

	/**
	 * ES搜索集群KEY
	 */
	public static final String ES_SE_SEARCH_KEY = "ES_SE_SEARCH_";

	/**
     * 同义词&改写词屏蔽KEY
     */
    public static final String SEARCH_OPEN_SHADING_KEY = "SEARCH_OPEN_SHADING";

	/**
	 * 控制是否走向量搜索
	 */
	public static final String SEARCH_USE_VECTOR_KEY = "SEARCH_USE_VECTOR";
	/**
	 * 向量搜索地址
	 */
	public static final String SEARCH_VECTOR_URL_KEY = "SEARCH_VECTOR_URL";
	/**
	 * 控制是否使用raner精排
	 */
	public static final String SEARCH_USE_RANER_KEY = "SEARCH_USE_RANER";

	/**
	 * raner精排地址
	 */
	public static final String SEARCH_RANER_URL_KEY = "SEARCH_RANER_URL";

	/**
	 * intelligent 组件 粗粒度 api-key
	 */
	public static final String NER_COARSE_GRAINED_API_KEY = "january";
	/**
	 * intelligent 组件 细粒度 api-key
	 */
	public static final String NER_FINE_GRAINED_API_KEY = "february";


	/**
	 * Label for a core product on the coarse-grained side. Unlike the cache keys, its value is not
	 * derived from the constant name.
	 */
	public static final String NER_COARSE_GRAINED_CORE_PRODUCT_KEY = "HC";
	/**
	 * Fine-grained counterpart of the label above, written as a category and a subcategory joined
	 * by an underscore.
	 */
	public static final String NER_FINE_GRAINED_CORE_PRODUCT_KEY = "产品_核心产品";

	/**
	 * 索引
	 */
	public static final class IndexType{
		public static final String INDEX_ES_SKU_NAME_KEY  = "INDEX_ES_SKU_NAME";

		public static final String INDEX_ES_INTELLIGENT_NAME_KEY  = "INDEX_ES_INTELLIGENT_NAME";

		public static final String INDEX_ES_VECTOR_NAME_KEY = "INDEX_ES_VECTOR_NAME";

		public static final String INDEX_MILVUS_VECTOR_NAME_KEY = "INDEX_MILVUS_VECTOR_NAME";

		public static final String INDEX_ES_MATERIAL_NAME_KEY = "INDEX_ES_MATERIAL_NAME";
	}

	/**
     * 模型同步类型：mType：0-SKU，1-物料
     */
	public static final class ModelType{
		/**
		 * SKU类型
		 */
		public static final Byte SKU  = 0;

		/**
		 * 物料类型
		 */
		public static final Byte MATERIAL = 1;
	}
}
