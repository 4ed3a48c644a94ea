/*
 * Mutable carrier for one product record. It has thirty private fields: names, ids, category
 * labels, supplier data, three Float prices, a BigDecimal saleNum, and several status and
 * external-code strings. Values come in through the 24-argument constructor or one setter at a
 * time, and go out through the matching getters. No method validates, converts or derives
 * anything. toString is the one place that reads all thirty fields together.
 */
package com.quanovio.data.searchengine.bo;

import java.math.BigDecimal;

/**
 * equals and hashCode are inherited from Object, so two ProductBO objects with the same pId are
 * still unequal, and a HashSet would keep both.
 */
public class ProductBO {


    /**
     * 名字
     */
    private String pName;
    /**
     * 分类
     */
    private String lNames;
    /**
     * id
     */
    private Long pId;
    /**
     * 展示图片
     */
    private String pPicture;
    /**
     * 说明
     */
    private String pDesc;
    /**
     * 售卖价格
     */
    private Float salePrice;
    /**
     * 采购价格
     */
    private Float purchasePrice;
    /**
     * 供应商名称
     */
    private String supName;
    /**
     * 供应商id
     */
    private Long supId;
    /**
     * graName, like the other fields without a note, is only stored and returned. It is a
     * constructor argument and appears in toString between supId and saleNum.
     */
    private String graName;
    /**
     * 推荐指数
     */
    private BigDecimal saleNum;
    /**
     * 分类id
     */
    private Long pType;
    /***
     * 页面title
     */
    private String sName;
    /**
     * 页面来源
     */
    private String sId;
    /**
     * 页卡
     */
    private String uId;
    /**
     * purSubCode is a boxed Long, so an unset value is null rather than 0. Unboxing it into a long
     * throws NullPointerException.
     */
    private Long purSubCode;
    private String purSubName;
    /**
     * 有无库存
     */
    private String invenStatus;
    /***
     * 市场价
     */
    private Float marketPrice;
    /**
     * SKU型号
     */
    private String modelNumber;
    /**
     * SKU规格
     */
    private String specification;
    /**
     * 采购来源
     */
    private Integer purSubSource;
    /**
     * The constructor fills supShopId but not supId, which stays null unless setSupId is called.
     */
    private Long supShopId;
    /**
     * 二级分类名称
     */
    private String pCatalogName;
    /**
     * 三级分类名称
     */
    private String catalogName3;
    /**
     * 所属供应商名称/独立供货厂家
     */
    private String vendorName;

    /**
     * 外部skuId
     */
    private String extSkuId;

    /**
     * 外部spuId
     */
    private String extSpuId;

    /**
     * 上下架状态
     *
     */
    private String shelfStatus;

    /**
     * skuCode
     */
    private String skuCode;


    /**
     * Leaves every field null, so callers must fill the object through setters.
     */
    public ProductBO() {
    }

    /**
     * Assigns 24 of the 30 fields in parameter order; pDesc, supId, sName, sId, uId and
     * invenStatus are not parameters and stay null. Many neighbouring parameters share a type,
     * such as salePrice and purchasePrice (both Float) or the seven Strings from pCatalogName to
     * skuCode. Swapping two of them still compiles without complaint, so every call site must
     * follow this exact order.
     */
    public ProductBO(String pName, String lNames, Long pId, String pPicture, Float salePrice, Float purchasePrice, String supName, String graName, BigDecimal saleNum, Long pType, Long purSubCode, String purSubName, Float marketPrice, String modelNumber, String specification, Integer purSubSource, Long supShopId, String pCatalogName, String catalogName3, String vendorName, String extSkuId, String extSpuId, String shelfStatus, String skuCode) {
        this.pName = pName;
        this.lNames = lNames;
        this.pId = pId;
        this.pPicture = pPicture;
        this.salePrice = salePrice;
        this.purchasePrice = purchasePrice;
        this.supName = supName;
        this.graName = graName;
        this.saleNum = saleNum;
        this.pType = pType;
        this.purSubCode = purSubCode;
        this.purSubName = purSubName;
        this.marketPrice = marketPrice;
        this.modelNumber = modelNumber;
        this.specification = specification;
        this.purSubSource = purSubSource;
        this.supShopId = supShopId;
        this.pCatalogName = pCatalogName;
        this.catalogName3 = catalogName3;
        this.vendorName = vendorName;
        this.extSkuId = extSkuId;
        this.extSpuId = extSpuId;
        this.shelfStatus = shelfStatus;
        this.skuCode = skuCode;
    }

    /**
     * Accessor names keep the field's lower-case first letter. Under the JavaBeans decapitalize
     * rule, getpName maps to the property pName, while getPName would map to PName because its
     * first two letters are upper-case.
     */
    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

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
     * The three prices are Float, so null means unset. Values are binary approximations: 19.99 is
     * held as the nearest float, not exactly. saleNum, by contrast, is a BigDecimal.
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

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getCatalogName3() {
        return catalogName3;
    }

    public void setCatalogName3(String catalogName3) {
        this.catalogName3 = catalogName3;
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

    public String getShelfStatus() {
        return shelfStatus;
    }

    public void setShelfStatus(String shelfStatus) {
        this.shelfStatus = shelfStatus;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    /**
     * Quotes String fields and leaves numbers bare. A null String prints as pName='null', while a
     * null number prints as pId=null, so the two cases look different in logs.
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
