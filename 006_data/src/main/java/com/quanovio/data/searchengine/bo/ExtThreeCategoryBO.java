/*
 * Holds one three-level category path as plain strings, with an id and a name for each of the
 * first, second and third levels. Callers can fill it field by field through the setters or all at
 * once through the six-argument constructor, and toString prints all six values. It is
 * Serializable with a fixed version id.
 */
package com.quanovio.data.searchengine.bo;

import java.io.Serializable;

public class ExtThreeCategoryBO implements Serializable {

    /**
     * Fixed serialization version. If this number changes, bytes written by an instance with the
     * old number fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 3206751457937052422L;

    /**
     * 一级类目id
     */
    private String l1CategoryId;

    /**
     * 一级类目名称
     */
    private String l1CategoryName;

    /**
     * 二级类目id
     */
    private String l2CategoryId;

    /**
     * 二级类目名称
     */
    private String l2CategoryName;

    /**
     * 三级类目id
     */
    private String l3CategoryId;

    public String getL1CategoryId() {
        return l1CategoryId;
    }

    public void setL1CategoryId(String l1CategoryId) {
        this.l1CategoryId = l1CategoryId;
    }

    public String getL1CategoryName() {
        return l1CategoryName;
    }

    public void setL1CategoryName(String l1CategoryName) {
        this.l1CategoryName = l1CategoryName;
    }

    public String getL2CategoryId() {
        return l2CategoryId;
    }

    public void setL2CategoryId(String l2CategoryId) {
        this.l2CategoryId = l2CategoryId;
    }

    public String getL2CategoryName() {
        return l2CategoryName;
    }

    public void setL2CategoryName(String l2CategoryName) {
        this.l2CategoryName = l2CategoryName;
    }

    public String getL3CategoryId() {
        return l3CategoryId;
    }

    public void setL3CategoryId(String l3CategoryId) {
        this.l3CategoryId = l3CategoryId;
    }

    /**
     * The l3CategoryName field is declared below these accessors, but Java field order does not
     * matter here: the getter, setter, constructor and toString all reach it the same way.
     */
    public String getL3CategoryName() {
        return l3CategoryName;
    }

    public void setL3CategoryName(String l3CategoryName) {
        this.l3CategoryName = l3CategoryName;
    }

    /**
     * 三级类目名称
     */
    private String l3CategoryName;

    /**
     * Declared explicitly because the six-argument constructor below suppresses Java's implicit
     * no-argument one. Without it, code that creates an empty instance and then calls the setters
     * would fail. All six fields start as null.
     */
    public ExtThreeCategoryBO() {

    }

    /**
     * Arguments run in level order, with the id before the name for each level. All six are
     * String, so swapping two of them still compiles and stores values under the wrong level.
     */
    public ExtThreeCategoryBO(String l1CategoryId, String l1CategoryName, String l2CategoryId, String l2CategoryName, String l3CategoryId, String l3CategoryName) {
        this.l1CategoryId = l1CategoryId;
        this.l1CategoryName = l1CategoryName;
        this.l2CategoryId = l2CategoryId;
        this.l2CategoryName = l2CategoryName;
        this.l3CategoryId = l3CategoryId;
        this.l3CategoryName = l3CategoryName;
    }

    /**
     * Each value is wrapped in single quotes, so a missing field prints as 'null' rather than
     * being left out.
     */
    @Override
    public String toString() {
        return "ExtThreeCategoryBO{" +
                "l1CategoryId='" + l1CategoryId + '\'' +
                ", l1CategoryName='" + l1CategoryName + '\'' +
                ", l2CategoryId='" + l2CategoryId + '\'' +
                ", l2CategoryName='" + l2CategoryName + '\'' +
                ", l3CategoryId='" + l3CategoryId + '\'' +
                ", l3CategoryName='" + l3CategoryName + '\'' +
                '}';
    }
}
