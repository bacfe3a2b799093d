/*
 * Extends ApiResult with a list of nested UnionMember entries. Each entry holds a member's name,
 * phone, title, enabled flag, photo, address, appointment date and political status as Strings.
 * Only getters exist, so the fields are filled directly, and the list is returned by reference.
 */
package com.valtatra.wz.business.house.model.result;

import app.base.result.ApiResult;

import java.util.List;

/**
 * @desc：业主委员会成员列表
 */

public class YezhuUnionMembersListModel extends ApiResult {

    public List<UnionMember> EmmpHomeownersAppList;

    public List<UnionMember> getEmmpHomeownersAppList() {
        return EmmpHomeownersAppList;
    }

    public static class UnionMember {
        public String name;
        public String phone;
        public String hoaTitle;
        /**
         * The enabled flag is a String, not a boolean, so its value passes through as text and
         * nothing here maps it to true or false.
         */
        public String isEnable;
        public String headPhoto;
        public String address;
        public String appointmentDate;
        public String politicalStatus;

        public String getAddress() {
            return address;
        }

        public String getAppointmentDate() {
            return appointmentDate;
        }

        public String getHeadPhoto() {
            return headPhoto;
        }

        public String getHoaTitle() {
            return hoaTitle;
        }

        public String getIsEnable() {
            return isEnable;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getPoliticalStatus() {
            return politicalStatus;
        }
    }
}
