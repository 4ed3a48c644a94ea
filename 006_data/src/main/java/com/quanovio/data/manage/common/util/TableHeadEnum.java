/*
 * Pairs each field name with a display label: 27 constants whose field names match their constant
 * names exactly, and a static lookup from field name to label.
 */
package com.quanovio.data.manage.common.util;

public enum TableHeadEnum {


    marketPrice("marketPrice","市场价"),
    pPicture("pPicture","商品图片URL"),
    supId("supId","商品供应商id"),
    salePrice("salePrice","销售价"),
    graName("graName","品牌名称"),
    specification("specification","规格"),
    pId("pId","商品编码"),
    purchasePrice("purchasePrice","协议价"),
    pDesc("pDesc","商品描述"),
    saleNum("saleNum","销售单位"),
    invenStatus("invenStatus","库存状态"),
    pName("pName","商品名称"),
    pType("pType","商品类型id"),
    purSubName("purSubName","单品名称"),
    modelNumber("modelNumber","型号"),
    supName("supName","供应商店铺名称"),
    purSubCode("purSubCode","单品id"),
    purSubSource("purSubSource","单品来源"),
    supShopId("supShopId","商品供应商店铺id"),
    pCatalogName("pCatalogName","商品分类全名称"),
    lNames("lNames","标签名称"),
    catalogName3("catalogName3","商品三级分类名称"),
    vendorName("vendorName","供应商名称"),
    extSkuId("extSkuId","外部单品id"),
    extSpuId("extSpuId","外部商品id"),
    shelfStatus("shelfStatus","单品上架状态"),
    skuCode("skuCode","单品编码"),
    ;


    /**
     * Same text as the constant's name for every entry, unless changed through `setFieldName`.
     */
    private String fieldName;

    private String desc;


    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Changes the shared enum constant itself, so every later `desc` call sees the new label.
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    TableHeadEnum(String fieldName, String desc){
        this.fieldName = fieldName;
        this.desc = desc;
    }

    /**
     * Exact, case-sensitive match against the field name, scanning in declaration order.
     * `desc("pId")` finds the pId entry, while "PID" or "pid" returns null. A null argument also
     * returns null and does not throw, since `equals` is called on the stored name.
     */
    public static String desc(String fieldName) {

        for (TableHeadEnum th: TableHeadEnum.values()){
            if (th.getFieldName().equals(fieldName)){
                return th.getDesc();
            }
        }

        return null;
    }

}
