/*
 * Mutable carrier for one product record: names, ids, prices, supplier, catalog and order-category
 * data, inventory and shelf state, and external SKU/SPU ids. Each field has a hand-written getter
 * and setter that store and return the value with no validation or conversion. The class overrides
 * neither equals nor hashCode, so instances compare by identity, and it does not implement
 * Serializable. Nothing here is generated by Lombok, so a new field needs its own accessor pair
 * and a manual entry in toString.
 */
package com.quanovio.data.manage.api.bo;

import java.math.BigDecimal;

/**
 * 精选商品
 */
public class ProductBO{


    /**
     * 商品名称
     */
    private String pName;
    /**
     * 目录id
     */
    private String lNames;
    /**
     * 商品id
     */
    private Long pId;
    /**
     * 图片地址
     */
    private String pPicture;
    /**
     * 描述
     */
    private String pDesc;

    /**
     * 销售价格
     */
    private Float salePrice;

    /**
     * 采购价格
     */
    private Float purchasePrice;
    /**
     * 供应商
     */
    private String supName;
    /**
     * 供应商id
     */
    private Long supId;
    /**
     * 类型规格参数
     */
    private String graName;
    /**
     * 销售量
     */
    private BigDecimal saleNum;
    /**
     * 商品类型
     */
    private Long pType;
    /**
     * 商品编码
     */
    private String sName;
    /**
     * 商品code
     */
    private String sId;
    /**
     * 外部编码
     */
    private String uId;
    /**
     * 订单品类id
     */
    private Long purSubCode;
    /**
     * 订单品类名称
     */
    private String purSubName;
    /**
     * 库存状态
     */
    private String invenStatus;

    /**
     * 市场价
     */
    private Float marketPrice;
    /**
     * 型号
     */
    private String modelNumber;

    /**
     * 规格参数
     */
    private String specification;

    /**
     * 采购订单来源
     */
    private Integer purSubSource;

    /**
     * 供应商尚品标识
     */
    private Long supShopId;
    /**
     * 商品类目名称
     */
    private String pCatalogName;
    /**
     * 目录名称
     */
    private String catalogName3;
    /**
     * 销售商名称
     */
    private String vendorName;
    /**
     * 外部skuid
     */
    private String extSkuId;
    /**
     * 外部spuid
     */
    private String extSpuId;

    /**
     * 上下架状态
     */
    private Integer shelfStatus;

    /**
     * SKU编码
     */
    private String skuCode;

    /**
     * The lowercase letter after get fits the JavaBeans rule for a field whose second letter is
     * uppercase: Introspector derives the property name pName from getpName, while getPName would
     * give PName, so Introspector-based bean tools would not match the field.
     */
    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    /**
     * Same naming rule as getpName: getlNames maps to the property lNames, and the same holds for
     * the other accessors whose field starts with one lowercase letter and then an uppercase one.
     */
    public String getlNames() {
        return lNames;
    }

    public void setlNames(String lNames) {
        this.lNames = lNames;
    }

    public Long getpId() {
        return pId;
    }

    public void setpId(Long pId) {
        this.pId = pId;
    }

    public String getpPicture() {
        return pPicture;
    }

    public void setpPicture(String pPicture) {
        this.pPicture = pPicture;
    }

    public String getpDesc() {
        return pDesc;
    }

    public void setpDesc(String pDesc) {
        this.pDesc = pDesc;
    }

    public String getSupName() {
        return supName;
    }

    public void setSupName(String supName) {
        this.supName = supName;
    }

    public Long getSupId() {
        return supId;
    }

    public void setSupId(Long supId) {
        this.supId = supId;
    }

    public String getGraName() {
        return graName;
    }

    public void setGraName(String graName) {
        this.graName = graName;
    }

    /**
     * Unlike the prices, sales quantity is a BigDecimal, so decimal digits are kept exactly; note
     * that BigDecimal.equals also compares scale, so 2.50 and 2.5 are not equal by equals even
     * though compareTo returns 0.
     */
    public BigDecimal getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(BigDecimal saleNum) {
        this.saleNum = saleNum;
    }

    public Long getpType() {
        return pType;
    }

    public void setpType(Long pType) {
        this.pType = pType;
    }

    public String getsName() {
        return sName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

    public String getsId() {
        return sId;
    }

    public void setsId(String sId) {
        this.sId = sId;
    }

    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public Long getPurSubCode() {
        return purSubCode;
    }

    public void setPurSubCode(Long purSubCode) {
        this.purSubCode = purSubCode;
    }

    public String getPurSubName() {
        return purSubName;
    }

    public void setPurSubName(String purSubName) {
        this.purSubName = purSubName;
    }

    public String getInvenStatus() {
        return invenStatus;
    }

    public void setInvenStatus(String invenStatus) {
        this.invenStatus = invenStatus;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    /**
     * A nullable Integer code whose meanings are not defined in this class; any value, including
     * null, is stored as given.
     */
    public Integer getPurSubSource() {
        return purSubSource;
    }

    public void setPurSubSource(Integer purSubSource) {
        this.purSubSource = purSubSource;
    }

    public Long getSupShopId() {
        return supShopId;
    }

    public void setSupShopId(Long supShopId) {
        this.supShopId = supShopId;
    }

    public String getpCatalogName() {
        return pCatalogName;
    }

    public void setpCatalogName(String pCatalogName) {
        this.pCatalogName = pCatalogName;
    }

    /**
     * Prices are boxed single-precision Floats and may be null, so unboxing one in arithmetic
     * throws NullPointerException; a value such as 19.99f is held as the nearest binary float and
     * Float.toString prints it back as 19.99.
     */
    public Float getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(Float salePrice) {
        this.salePrice = salePrice;
    }

    public Float getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(Float purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public Float getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(Float marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getCatalogName3() {
        return catalogName3;
    }

    public void setCatalogName3(String catalogName3) {
        this.catalogName3 = catalogName3;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getExtSkuId() {
        return extSkuId;
    }

    public void setExtSkuId(String extSkuId) {
        this.extSkuId = extSkuId;
    }

    public String getExtSpuId() {
        return extSpuId;
    }

    public void setExtSpuId(String extSpuId) {
        this.extSpuId = extSpuId;
    }

    /**
     * Shelf status is a nullable Integer code; this class attaches no meaning to its values and
     * checks no range.
     */
    public Integer getShelfStatus() {
        return shelfStatus;
    }

    public void setShelfStatus(Integer shelfStatus) {
        this.shelfStatus = shelfStatus;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    /**
     * Builds the text by plain concatenation in a fixed order that differs from the getter order,
     * and every one of the 30 fields appears once. A null field prints as null, and string fields
     * are wrapped in single quotes, so pName "Pen" gives pName='Pen'. shelfStatus is printed
     * inside quotes as well, for example shelfStatus='1'.
     */
    @Override
    public String toString() {
        return "ProductBO{" +
            "pName='" + pName + '\'' +
            ", lNames='" + lNames + '\'' +
            ", pId=" + pId +
            ", pPicture='" + pPicture + '\'' +
            ", pDesc='" + pDesc + '\'' +
            ", salePrice=" + salePrice +
            ", purchasePrice=" + purchasePrice +
            ", supName='" + supName + '\'' +
            ", supId=" + supId +
            ", graName='" + graName + '\'' +
            ", saleNum=" + saleNum +
            ", pType=" + pType +
            ", sName='" + sName + '\'' +
            ", sId='" + sId + '\'' +
            ", uId='" + uId + '\'' +
            ", purSubCode=" + purSubCode +
            ", purSubName='" + purSubName + '\'' +
            ", invenStatus='" + invenStatus + '\'' +
            ", marketPrice=" + marketPrice +
            ", modelNumber='" + modelNumber + '\'' +
            ", specification='" + specification + '\'' +
            ", purSubSource=" + purSubSource +
            ", supShopId=" + supShopId +
            ", pCatalogName='" + pCatalogName + '\'' +
            ", catalogName3='" + catalogName3 + '\'' +
            ", vendorName='" + vendorName + '\'' +
            ", extSkuId='" + extSkuId + '\'' +
            ", extSpuId='" + extSpuId + '\'' +
            ", shelfStatus='" + shelfStatus + '\'' +
            ", skuCode='" + skuCode + '\'' +
            '}';
    }
}
