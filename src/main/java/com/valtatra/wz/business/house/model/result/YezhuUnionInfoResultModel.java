/*
 * Extends ApiResult with one nested Union record describing an association. It holds director and
 * deputy names, member counts, a founding date, an address, contact details and two codes. Only
 * getters exist, so the public fields are filled directly.
 */
package com.valtatra.wz.business.house.model.result;

import app.base.result.ApiResult;

/**
 * @desc：业主工会详情返回结构体
 */

public class YezhuUnionInfoResultModel extends ApiResult {
    public Union EmmpHomeownersAssociationInfoApp;

    public Union getEmmpHomeownersAssociationInfoApp() {
        return EmmpHomeownersAssociationInfoApp;
    }

    public static class Union {
        public String directorName;            //主任姓名
        public String eCode;
        public String deputyDirectorName;      //副主任姓名
        /**
         * The int counts are 0 when nothing sets them, so a 0 cannot tell "no members" apart from
         * "not supplied".
         */
        public int noOfAlterMembers;             //替补委员数量
        public String dateOfEstablishment;
        public int noOfmembers;                  //委员数量
        public String theAddress;
        public String theName;
        public String oAssociationCodeUUid;
        public String contactPerson;
        public String contactPhone;

        /**
         * Naming the getter geteCode makes bean-style introspection derive the property name
         * eCode, which matches the field. A getECode would derive ECode instead, and the same
         * holds for getoAssociationCodeUUid.
         */
        public String geteCode() {
            return eCode;
        }

        public String getoAssociationCodeUUid() {
            return oAssociationCodeUUid;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getDateOfEstablishment() {
            return dateOfEstablishment;
        }

        public String getDeputyDirectorName() {
            return deputyDirectorName;
        }

        public String getDirectorName() {
            return directorName;
        }

        public int getNoOfAlterMembers() {
            return noOfAlterMembers;
        }

        public int getNoOfmembers() {
            return noOfmembers;
        }

        public String getTheAddress() {
            return theAddress;
        }

        public String getTheName() {
            return theName;
        }
    }
}
