/*
 * Holds one test record of fifteen values, fourteen strings plus a creation Date, as a plain
 * serializable bean that callers fill through setters and read through getters. Instances are
 * carried in the list of SwapInsertTestFzxReqBO. The equality, hash and text methods read every
 * field through the getters and visit the fields in the same declaration order, which keeps equals
 * and hashCode consistent: two beans that compare equal produce the same hash. No field is checked
 * or defaulted, so any of them may be null.
 */
package com.quanovio.data.test.bo;

import java.io.Serializable;
import java.util.Date;

public class TestFzxBO implements Serializable {

    /**
     * Fixed version identifier for Java serialization; changing it makes previously serialized
     * instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1468923668712155734L;
    /**
     * Every field has a plain getter and setter with no validation, trimming or defaulting, so a
     * freshly constructed bean has all fifteen fields null.
     */
    private String guanlianjiaoyan;
    private String lenghth;
    private String special;
    private String kongzhi;
    private String telephone;
    /**
     * The only non-String field; the getter and setter hand the same Date reference in and out, so
     * mutating that Date later changes this bean's equals and hashCode results.
     */
    private Date createTime;
    private String idCardNumber;
    private String xiafawenhaogeshi;
    private String tongyixinyongdaima;
    private String postId;
    private String yingyezhizhao;
    private String xingzhegnquhua;
    private String qiyemingcheng;
    private String chongfuxiang;
    private String shujuzhuanhuan;

    /**
     * Getters return the stored reference directly; equals, hashCode and toString all read fields
     * through these getters, so a subclass overriding one getter changes the behaviour of all
     * three.
     */
    public String getGuanlianjiaoyan() {
        return this.guanlianjiaoyan;
    }

    public String getLenghth() {
        return this.lenghth;
    }

    public String getSpecial() {
        return this.special;
    }

    public String getKongzhi() {
        return this.kongzhi;
    }

    public String getTelephone() {
        return this.telephone;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public String getIdCardNumber() {
        return this.idCardNumber;
    }

    public String getXiafawenhaogeshi() {
        return this.xiafawenhaogeshi;
    }

    public String getTongyixinyongdaima() {
        return this.tongyixinyongdaima;
    }

    public String getPostId() {
        return this.postId;
    }

    public String getYingyezhizhao() {
        return this.yingyezhizhao;
    }

    public String getXingzhegnquhua() {
        return this.xingzhegnquhua;
    }

    public String getQiyemingcheng() {
        return this.qiyemingcheng;
    }

    public String getChongfuxiang() {
        return this.chongfuxiang;
    }

    public String getShujuzhuanhuan() {
        return this.shujuzhuanhuan;
    }

    /**
     * Setters overwrite unconditionally; passing null clears a field, and equals treats two nulls
     * in the same field as matching.
     */
    public void setGuanlianjiaoyan(final String guanlianjiaoyan) {
        this.guanlianjiaoyan = guanlianjiaoyan;
    }

    public void setLenghth(final String lenghth) {
        this.lenghth = lenghth;
    }

    public void setSpecial(final String special) {
        this.special = special;
    }

    public void setKongzhi(final String kongzhi) {
        this.kongzhi = kongzhi;
    }

    public void setTelephone(final String telephone) {
        this.telephone = telephone;
    }

    /**
     * Stores the caller's Date without copying; since hashCode reads it, change it only before the
     * bean is placed in a hash-based collection, or the collection may no longer find the bean.
     */
    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    public void setIdCardNumber(final String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public void setXiafawenhaogeshi(final String xiafawenhaogeshi) {
        this.xiafawenhaogeshi = xiafawenhaogeshi;
    }

    public void setTongyixinyongdaima(final String tongyixinyongdaima) {
        this.tongyixinyongdaima = tongyixinyongdaima;
    }

    public void setPostId(final String postId) {
        this.postId = postId;
    }

    public void setYingyezhizhao(final String yingyezhizhao) {
        this.yingyezhizhao = yingyezhizhao;
    }

    public void setXingzhegnquhua(final String xingzhegnquhua) {
        this.xingzhegnquhua = xingzhegnquhua;
    }

    public void setQiyemingcheng(final String qiyemingcheng) {
        this.qiyemingcheng = qiyemingcheng;
    }

    public void setChongfuxiang(final String chongfuxiang) {
        this.chongfuxiang = chongfuxiang;
    }

    public void setShujuzhuanhuan(final String shujuzhuanhuan) {
        this.shujuzhuanhuan = shujuzhuanhuan;
    }

    /**
     * Decides equality by walking the fifteen fields in declaration order and returning false at
     * the first mismatch; for example, two beans identical except for telephone pass the first
     * four comparisons and fail on the fifth.
     */
    @Override
    public boolean equals(final Object o) {
        // Identity shortcut: a bean always equals itself without reading any field.
        if (o == this) {
            return true;
        } else if (!(o instanceof TestFzxBO)) {
            // Also covers null, since null instanceof anything is false, so equals(null) returns
            // false rather than throwing.
            return false;
        } else {
            TestFzxBO other = (TestFzxBO)o;
            // Asking the other object whether it accepts this one keeps equality symmetric: a
            // subclass that overrides canEqual to require its own type rejects a plain TestFzxBO,
            // so both directions of the comparison return false.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // Null-safe comparison repeated for every field: null matches only null, otherwise
                // the field's own equals decides, so a null field and a non-null one never match.
                Object thisGuanlianjiaoyan = this.getGuanlianjiaoyan();
                Object otherGuanlianjiaoyan = other.getGuanlianjiaoyan();
                if (thisGuanlianjiaoyan == null) {
                    if (otherGuanlianjiaoyan != null) {
                        return false;
                    }
                } else if (!thisGuanlianjiaoyan.equals(otherGuanlianjiaoyan)) {
                    return false;
                }

                Object thisLenghth = this.getLenghth();
                Object otherLenghth = other.getLenghth();
                if (thisLenghth == null) {
                    if (otherLenghth != null) {
                        return false;
                    }
                } else if (!thisLenghth.equals(otherLenghth)) {
                    return false;
                }

                Object thisSpecial = this.getSpecial();
                Object otherSpecial = other.getSpecial();
                if (thisSpecial == null) {
                    if (otherSpecial != null) {
                        return false;
                    }
                } else if (!thisSpecial.equals(otherSpecial)) {
                    return false;
                }

                Object thisKongzhi = this.getKongzhi();
                Object otherKongzhi = other.getKongzhi();
                if (thisKongzhi == null) {
                    if (otherKongzhi != null) {
                        return false;
                    }
                } else if (!thisKongzhi.equals(otherKongzhi)) {
                    return false;
                }

                Object thisTelephone = this.getTelephone();
                Object otherTelephone = other.getTelephone();
                if (thisTelephone == null) {
                    if (otherTelephone != null) {
                        return false;
                    }
                } else if (!thisTelephone.equals(otherTelephone)) {
                    return false;
                }

                // Date.equals compares millisecond instants, so two distinct Date objects for the
                // same instant count as equal here.
                Object thisCreateTime = this.getCreateTime();
                Object otherCreateTime = other.getCreateTime();
                if (thisCreateTime == null) {
                    if (otherCreateTime != null) {
                        return false;
                    }
                } else if (!thisCreateTime.equals(otherCreateTime)) {
                    return false;
                }

                Object thisIdCardNumber = this.getIdCardNumber();
                Object otherIdCardNumber = other.getIdCardNumber();
                if (thisIdCardNumber == null) {
                    if (otherIdCardNumber != null) {
                        return false;
                    }
                } else if (!thisIdCardNumber.equals(otherIdCardNumber)) {
                    return false;
                }

                Object thisXiafawenhaogeshi = this.getXiafawenhaogeshi();
                Object otherXiafawenhaogeshi = other.getXiafawenhaogeshi();
                if (thisXiafawenhaogeshi == null) {
                    if (otherXiafawenhaogeshi != null) {
                        return false;
                    }
                } else if (!thisXiafawenhaogeshi.equals(otherXiafawenhaogeshi)) {
                    return false;
                }

                Object thisTongyixinyongdaima = this.getTongyixinyongdaima();
                Object otherTongyixinyongdaima = other.getTongyixinyongdaima();
                if (thisTongyixinyongdaima == null) {
                    if (otherTongyixinyongdaima != null) {
                        return false;
                    }
                } else if (!thisTongyixinyongdaima.equals(otherTongyixinyongdaima)) {
                    return false;
                }

                Object thisPostId = this.getPostId();
                Object otherPostId = other.getPostId();
                if (thisPostId == null) {
                    if (otherPostId != null) {
                        return false;
                    }
                } else if (!thisPostId.equals(otherPostId)) {
                    return false;
                }

                Object thisYingyezhizhao = this.getYingyezhizhao();
                Object otherYingyezhizhao = other.getYingyezhizhao();
                if (thisYingyezhizhao == null) {
                    if (otherYingyezhizhao != null) {
                        return false;
                    }
                } else if (!thisYingyezhizhao.equals(otherYingyezhizhao)) {
                    return false;
                }

                Object thisXingzhegnquhua = this.getXingzhegnquhua();
                Object otherXingzhegnquhua = other.getXingzhegnquhua();
                if (thisXingzhegnquhua == null) {
                    if (otherXingzhegnquhua != null) {
                        return false;
                    }
                } else if (!thisXingzhegnquhua.equals(otherXingzhegnquhua)) {
                    return false;
                }

                Object thisQiyemingcheng = this.getQiyemingcheng();
                Object otherQiyemingcheng = other.getQiyemingcheng();
                if (thisQiyemingcheng == null) {
                    if (otherQiyemingcheng != null) {
                        return false;
                    }
                } else if (!thisQiyemingcheng.equals(otherQiyemingcheng)) {
                    return false;
                }

                Object thisChongfuxiang = this.getChongfuxiang();
                Object otherChongfuxiang = other.getChongfuxiang();
                if (thisChongfuxiang == null) {
                    if (otherChongfuxiang != null) {
                        return false;
                    }
                } else if (!thisChongfuxiang.equals(otherChongfuxiang)) {
                    return false;
                }

                Object thisShujuzhuanhuan = this.getShujuzhuanhuan();
                Object otherShujuzhuanhuan = other.getShujuzhuanhuan();
                if (thisShujuzhuanhuan == null) {
                    if (otherShujuzhuanhuan != null) {
                        return false;
                    }
                } else if (!thisShujuzhuanhuan.equals(otherShujuzhuanhuan)) {
                    return false;
                }

                // Reached only when all fifteen field pairs matched.
                return true;
            }
        }
    }

    /**
     * Hook consulted from the other side of equals; a subclass that adds fields should override
     * both this and equals so its instances never compare equal to a plain TestFzxBO.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof TestFzxBO;
    }

    /**
     * Combines the same fifteen fields that equals compares, so equal beans share a hash; each
     * step multiplies the running result by 59 and adds the field's hash, or 43 for null, letting
     * int overflow wrap silently.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $guanlianjiaoyan = this.getGuanlianjiaoyan();
        // Worked start: with every field null, the first step gives 1*59+43 = 102 and the second
        // 102*59+43 = 6061; later steps soon wrap past Integer.MAX_VALUE, which is harmless for
        // hashing.
        result = result * 59 + ($guanlianjiaoyan == null ? 43 : $guanlianjiaoyan.hashCode());
        Object $lenghth = this.getLenghth();
        result = result * 59 + ($lenghth == null ? 43 : $lenghth.hashCode());
        Object $special = this.getSpecial();
        result = result * 59 + ($special == null ? 43 : $special.hashCode());
        Object $kongzhi = this.getKongzhi();
        result = result * 59 + ($kongzhi == null ? 43 : $kongzhi.hashCode());
        Object $telephone = this.getTelephone();
        result = result * 59 + ($telephone == null ? 43 : $telephone.hashCode());
        Object $createTime = this.getCreateTime();
        // Date.hashCode is derived from its millisecond value, so two equal Dates contribute the
        // same amount at this step.
        result = result * 59 + ($createTime == null ? 43 : $createTime.hashCode());
        Object $idCardNumber = this.getIdCardNumber();
        result = result * 59 + ($idCardNumber == null ? 43 : $idCardNumber.hashCode());
        Object $xiafawenhaogeshi = this.getXiafawenhaogeshi();
        result = result * 59 + ($xiafawenhaogeshi == null ? 43 : $xiafawenhaogeshi.hashCode());
        Object $tongyixinyongdaima = this.getTongyixinyongdaima();
        result = result * 59 + ($tongyixinyongdaima == null ? 43 : $tongyixinyongdaima.hashCode());
        Object $postId = this.getPostId();
        result = result * 59 + ($postId == null ? 43 : $postId.hashCode());
        Object $yingyezhizhao = this.getYingyezhizhao();
        result = result * 59 + ($yingyezhizhao == null ? 43 : $yingyezhizhao.hashCode());
        Object $xingzhegnquhua = this.getXingzhegnquhua();
        result = result * 59 + ($xingzhegnquhua == null ? 43 : $xingzhegnquhua.hashCode());
        Object $qiyemingcheng = this.getQiyemingcheng();
        result = result * 59 + ($qiyemingcheng == null ? 43 : $qiyemingcheng.hashCode());
        Object $chongfuxiang = this.getChongfuxiang();
        result = result * 59 + ($chongfuxiang == null ? 43 : $chongfuxiang.hashCode());
        Object $shujuzhuanhuan = this.getShujuzhuanhuan();
        // Field order matters: swapping the values of two fields generally changes the hash even
        // though the same values are present.
        result = result * 59 + ($shujuzhuanhuan == null ? 43 : $shujuzhuanhuan.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Renders every field in declaration order as name=value pairs inside TestFzxBO(...); null
        // fields print as the word null, and createTime uses Date.toString, which formats in the
        // JVM's default time zone.
        return "TestFzxBO(guanlianjiaoyan=" + this.getGuanlianjiaoyan() + ", lenghth=" + this.getLenghth() + ", special=" + this.getSpecial() + ", kongzhi=" + this.getKongzhi() + ", telephone=" + this.getTelephone() + ", createTime=" + this.getCreateTime() + ", idCardNumber=" + this.getIdCardNumber() + ", xiafawenhaogeshi=" + this.getXiafawenhaogeshi() + ", tongyixinyongdaima=" + this.getTongyixinyongdaima() + ", postId=" + this.getPostId() + ", yingyezhizhao=" + this.getYingyezhizhao() + ", xingzhegnquhua=" + this.getXingzhegnquhua() + ", qiyemingcheng=" + this.getQiyemingcheng() + ", chongfuxiang=" + this.getChongfuxiang() + ", shujuzhuanhuan=" + this.getShujuzhuanhuan() + ")";
    }
}
