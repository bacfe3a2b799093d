/*
 * Wraps a list of registered-person rows in an ApiResult. Each row is a plain holder of contact
 * phone, domicile, ID card type and number, name and state text, plus a numeric tableId. Nothing
 * here filters, sorts or checks the rows.
 */
package com.valtatra.wz.business.personal.model.result;

import app.base.result.ApiResult;

import java.util.List;

public class PersonZkAndFaimalyData extends ApiResult {

    /**
     * Null until set. The setter stores the caller's list itself, so later changes the caller
     * makes to that list show through the getter.
     */
    public List<SmPersonRegisterListBean> SmPersonRegisterList;

    public List<SmPersonRegisterListBean> getSmPersonRegisterList() {
        return SmPersonRegisterList;
    }

    public void setSmPersonRegisterList(List<SmPersonRegisterListBean> SmPersonRegisterList) {
        this.SmPersonRegisterList = SmPersonRegisterList;
    }

    public static class SmPersonRegisterListBean {

        public String contactPhone;
        public String domicileLocation;
        public String idCardNumber;
        /**
         * Card type and number are separate strings with no cross-check, so a number is stored as
         * given whatever the type says.
         */
        public String idCardType;
        public String name;
        public String state;
        /**
         * A primitive long that reads 0 when never set, which looks the same as an explicit 0.
         */
        public long tableId;


        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getDomicileLocation() {
            return domicileLocation;
        }

        public void setDomicileLocation(String domicileLocation) {
            this.domicileLocation = domicileLocation;
        }

        public String getIdCardNumber() {
            return idCardNumber;
        }

        public void setIdCardNumber(String idCardNumber) {
            this.idCardNumber = idCardNumber;
        }

        public String getIdCardType() {
            return idCardType;
        }

        public void setIdCardType(String idCardType) {
            this.idCardType = idCardType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public long getTableId() {
            return tableId;
        }

        public void setTableId(long tableId) {
            this.tableId = tableId;
        }
    }
}
