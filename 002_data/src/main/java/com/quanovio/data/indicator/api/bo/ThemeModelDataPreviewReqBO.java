/*
 * Request for previewing model data that carries only the mRelTable value beyond what ReqInfo
 * supplies.
 */
package com.quanovio.data.indicator.api.bo;

import com.quanovio.plugin.base.bo.ReqInfo;

//业务模型数据预览
public class ThemeModelDataPreviewReqBO extends ReqInfo {
        private String mRelTable;

        public String getmRelTable() {
                return mRelTable;
        }

        public void setmRelTable(String mRelTable) {
                this.mRelTable = mRelTable;
        }

        /**
         * Prints only mRelTable; inherited ReqInfo fields are not included.
         */
        @Override
        public String toString() {
                return "ThemeModelDataPreviewReqBO{" +
                        "mRelTable='" + mRelTable + '\'' +
                        '}';
        }
}
