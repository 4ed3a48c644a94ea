/*
 * A serializable message body that carries an operation type, a sync type and lists of commodity,
 * SKU and category ids, together with a guide category, scene, supplier and single-update type.
 * Callers fill it through the setters and read it through the getters, and no field is checked or
 * copied. equals, hashCode and toString each cover all ten fields in the same order, so two
 * messages with equal field values compare equal and hash alike. canEqual keeps equality symmetric
 * when a subclass changes what it may equal.
 */
package com.quanovio.data.searchengine.mq.bo;

import java.io.Serializable;
import java.util.List;

public class MQSkuBO implements Serializable {
    /**
     * Fixed at 1L, so serialized messages still deserialize after recompilation as long as the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    private Integer operType;

    private Integer syncType;

    /**
     * The list fields hold whatever instance the setter received. Nothing is copied, so changing a
     * list obtained from a getter also changes this object's equals and hashCode results.
     */
    private List<Long> commodityIds;

    private List<Long> skuIds;

    private Long guideCategory;

    private Long sceneId;

    private List<Long> categoryIds;

    private List<Long> guiCategoryIds;

    private Long supplierId;

    /**
     * 单品更新类型
     */
    private int singleType;

    public Integer getOperType() {
        return operType;
    }

    public Integer getSyncType() {
        return syncType;
    }

    public List<Long> getCommodityIds() {
        return commodityIds;
    }

    public List<Long> getSkuIds() {
        return skuIds;
    }

    public Long getGuideCategory() {
        return guideCategory;
    }

    public Long getSceneId() {
        return sceneId;
    }

    public List<Long> getCategoryIds() {
        return categoryIds;
    }

    public List<Long> getGuiCategoryIds() {
        return guiCategoryIds;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    /**
     * singleType is a primitive int, so it defaults to 0 and is never null, unlike the other nine
     * fields, which are boxed numbers or lists.
     */
    public int getSingleType() {
        return singleType;
    }

    public void setOperType(final Integer operType) {
        this.operType = operType;
    }

    public void setSyncType(final Integer syncType) {
        this.syncType = syncType;
    }

    public void setCommodityIds(final List<Long> commodityIds) {
        this.commodityIds = commodityIds;
    }

    public void setSkuIds(final List<Long> skuIds) {
        this.skuIds = skuIds;
    }

    public void setGuideCategory(final Long guideCategory) {
        this.guideCategory = guideCategory;
    }

    public void setSceneId(final Long sceneId) {
        this.sceneId = sceneId;
    }

    public void setCategoryIds(final List<Long> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public void setGuiCategoryIds(final List<Long> guiCategoryIds) {
        this.guiCategoryIds = guiCategoryIds;
    }

    public void setSupplierId(final Long supplierId) {
        this.supplierId = supplierId;
    }

    public void setSingleType(final int singleType) {
        this.singleType = singleType;
    }

    /**
     * Checks identity, then type, then canEqual in both directions, and finally each field with a
     * null-safe comparison in which two nulls count as equal. It returns false at the first field
     * that differs.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) { return true; }
        if (!(o instanceof MQSkuBO)) { return false; }
        MQSkuBO other = (MQSkuBO) o;
        // The check is made from the other object's side, so a subclass that overrides canEqual to
        // require its own type refuses equality with a plain MQSkuBO, and equals stays symmetric.
        if (!other.canEqual((Object) this)) { return false; }
        final Object this$operType = getOperType();
        final Object other$operType = other.getOperType();
        if (this$operType == null ? other$operType != null
                : !this$operType.equals(other$operType)) {
            return false;
        }
        final Object this$syncType = getSyncType();
        final Object other$syncType = other.getSyncType();
        if (this$syncType == null ? other$syncType != null
                : !this$syncType.equals(other$syncType)) {
            return false;
        }
        final Object this$commodityIds = getCommodityIds();
        final Object other$commodityIds = other.getCommodityIds();
        // Lists compare by List.equals, so the same ids in a different order make the two messages
        // unequal.
        if (this$commodityIds == null ? other$commodityIds != null
                : !this$commodityIds.equals(other$commodityIds)) {
            return false;
        }
        final Object this$skuIds = getSkuIds();
        final Object other$skuIds = other.getSkuIds();
        if (this$skuIds == null ? other$skuIds != null : !this$skuIds.equals(other$skuIds)) {
            return false;
        }
        final Object this$guideCategory = getGuideCategory();
        final Object other$guideCategory = other.getGuideCategory();
        if (this$guideCategory == null ? other$guideCategory != null
                : !this$guideCategory.equals(other$guideCategory)) {
            return false;
        }
        final Object this$sceneId = getSceneId();
        final Object other$sceneId = other.getSceneId();
        if (this$sceneId == null ? other$sceneId != null : !this$sceneId.equals(other$sceneId)) {
            return false;
        }
        final Object this$categoryIds = getCategoryIds();
        final Object other$categoryIds = other.getCategoryIds();
        if (this$categoryIds == null ? other$categoryIds != null
                : !this$categoryIds.equals(other$categoryIds)) {
            return false;
        }
        final Object this$guiCategoryIds = getGuiCategoryIds();
        final Object other$guiCategoryIds = other.getGuiCategoryIds();
        if (this$guiCategoryIds == null ? other$guiCategoryIds != null
                : !this$guiCategoryIds.equals(other$guiCategoryIds)) {
            return false;
        }
        final Object this$supplierId = getSupplierId();
        final Object other$supplierId = other.getSupplierId();
        if (this$supplierId == null ? other$supplierId != null
                : !this$supplierId.equals(other$supplierId)) {
            return false;
        }
        // Compared directly with != because the field is primitive and cannot be null.
        if (getSingleType() != other.getSingleType()) { return false; }
        return true;
    }

    /**
     * Returns true for any MQSkuBO or subclass instance; subclasses narrow it to keep equals
     * symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof MQSkuBO;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order that equals compares them, multiplying by 59 and
        // counting a null as 43. If operType and syncType are null, the result goes 1 → 1*59+43 =
        // 102 → 102*59+43 = 6061. Later steps wrap silently on int overflow, which is harmless for
        // hashing.
        final int PRIME = 59;
        int result = 1;
        final Object $operType = getOperType();
        result = result * PRIME + ($operType == null ? 43 : $operType.hashCode());
        final Object $syncType = getSyncType();
        result = result * PRIME + ($syncType == null ? 43 : $syncType.hashCode());
        final Object $commodityIds = getCommodityIds();
        result = result * PRIME + ($commodityIds == null ? 43 : $commodityIds.hashCode());
        final Object $skuIds = getSkuIds();
        result = result * PRIME + ($skuIds == null ? 43 : $skuIds.hashCode());
        final Object $guideCategory = getGuideCategory();
        result = result * PRIME + ($guideCategory == null ? 43 : $guideCategory.hashCode());
        final Object $sceneId = getSceneId();
        result = result * PRIME + ($sceneId == null ? 43 : $sceneId.hashCode());
        final Object $categoryIds = getCategoryIds();
        result = result * PRIME + ($categoryIds == null ? 43 : $categoryIds.hashCode());
        final Object $guiCategoryIds = getGuiCategoryIds();
        result = result * PRIME + ($guiCategoryIds == null ? 43 : $guiCategoryIds.hashCode());
        final Object $supplierId = getSupplierId();
        result = result * PRIME + ($supplierId == null ? 43 : $supplierId.hashCode());
        // The primitive singleType is added as its plain int value, with no null substitute.
        result = result * PRIME + getSingleType();
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as "null", and lists print through their own toString, for example
        // commodityIds=[1, 2].
        return "MQSkuBO(operType=" + getOperType() + ", syncType=" + getSyncType() + ", commodityIds="
                + getCommodityIds()
                + ", skuIds=" + getSkuIds() + ", guideCategory=" + getGuideCategory() + ", sceneId="
                + getSceneId()
                + ", categoryIds=" + getCategoryIds() + ", guiCategoryIds=" + getGuiCategoryIds() + ", supplierId="
                + getSupplierId() + ", singleType=" + getSingleType() + ")";
    }
}
