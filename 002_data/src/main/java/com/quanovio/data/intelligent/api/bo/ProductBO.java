/*
 * Serializable product record. It combines catalog data (name, description, picture, category
 * names, model, specification) with pricing (sale, purchase and market prices as Float, sale count
 * as BigDecimal). It also holds supplier and vendor references, external SKU and SPU identifiers,
 * and shelf and inventory status. It holds state only: every setter stores its argument unchanged,
 * every getter returns the stored value, and toString lists all fields. ProductRecRspBO groups
 * lists of these records under string keys.
 */
package com.quanovio.data.intelligent.api.bo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure.
 * Adding, removing or retyping a field changes it, and streams written before the change then fail
 * to deserialize with InvalidClassException.
 */
public class ProductBO implements Serializable {

	/**
	 * Names such as pName get accessors spelled getpName and setpName; JavaBeans naming maps those
	 * to property pName, while getPName would map to PName.
	 */
	private String pName;

	private String lNames;

	/**
	 * pId and supId are Long while sId and uId are String, so identifiers of different kinds need
	 * conversion before they can be compared.
	 */
	private Long pId;

	private String pPicture;

	private String pDesc;

	/**
	 * Prices are Float and may be null; arithmetic on them unboxes and throws NullPointerException
	 * when a price is unset.
	 */
	private Float salePrice;

	private Float purchasePrice;

	private String supName;

	private Long supId;

	private String graName;

	/**
	 * saleNum is a BigDecimal and keeps exact decimal digits. Compare it with compareTo, because
	 * equals also checks scale: 1.0 and 1.00 are not equal under equals.
	 */
	private BigDecimal saleNum;

	private Long pType;

	private String sName;

	private String sId;

	private String uId;

	private Long purSubCode;

	private String purSubName;

	/**
	 * invenStatus is a String while shelfStatus is an Integer; both are stored exactly as given.
	 */
	private String invenStatus;

	private Float marketPrice;

	private String modelNumber;

	private String specification;

	private Integer purSubSource;

	private Long supShopId;

	private String pCatalogName;
	private String catalogName3;
	private String vendorName;
	/**
	 * extSkuId and extSpuId are Strings, so external identifiers keep leading zeros and any
	 * non-numeric characters.
	 */
	private String extSkuId;
	private String extSpuId;
	private Integer shelfStatus;
	private String skuCode;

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

	@Override
	public String toString() {
		// Strings are quoted and numbers are not, so a null pName prints as pName='null' and a
		// null pId as pId=null.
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
