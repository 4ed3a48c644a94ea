/*
 * Paged query request for business models that filters by mRelTable, mName, themeId, mDesc and mId
 * on top of SwapReqPageBO. All five fields are nullable values with plain accessors, and no
 * validation happens here.
 */
package com.quanovio.data.indicator.api.bo;

import com.quanovio.data.bo.SwapReqPageBO;

//业务模型管理查询
public class ThemeModelReqBO  extends SwapReqPageBO {

        private String mRelTable;

        private String mName;

        private Long themeId;

        private String mDesc;

    private Long mId;



    /**
     * Accessors keep the lower-case letter after get or set, matching field names such as
     * mRelTable.
     */
    public String getmRelTable() {
                return mRelTable;
        }

        public void setmRelTable(String mRelTable) {
                this.mRelTable = mRelTable;
        }

        public String getmName() {
                return mName;
        }

        public void setmName(String mName) {
                this.mName = mName;
        }

        public Long getThemeId() {
                return themeId;
        }

        public void setThemeId(Long themeId) {
                this.themeId = themeId;
        }

        public String getmDesc() {
                return mDesc;
        }

        public void setmDesc(String mDesc) {
                this.mDesc = mDesc;
        }

    public Long getmId() {
        return mId;
    }

    public void setmId(Long mId) {
        this.mId = mId;
    }

    /**
     * Omits mId and every inherited paging field, so logged requests do not show them.
     */
    @Override
        public String toString() {
                return "ThemeModelReqBO{" +
                        "mRelTable='" + mRelTable + '\'' +
                        ", mName='" + mName + '\'' +
                        ", themeId=" + themeId +
                        ", mDesc='" + mDesc + '\'' +
                        '}';
        }
}
