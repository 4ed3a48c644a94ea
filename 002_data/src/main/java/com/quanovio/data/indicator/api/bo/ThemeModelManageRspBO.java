/*
 * Paging response that adds one targetDatabaseCode string; it extends RspPage without a type
 * argument, so inherited generic members are raw.
 */
package com.quanovio.data.indicator.api.bo;

import com.quanovio.plugin.base.bo.RspPage;

public class ThemeModelManageRspBO extends  RspPage{

        private String targetDatabaseCode;

        public String getTargetDatabaseCode() {
                return targetDatabaseCode;
        }

        public void setTargetDatabaseCode(String targetDatabaseCode) {
                this.targetDatabaseCode = targetDatabaseCode;
        }
}
