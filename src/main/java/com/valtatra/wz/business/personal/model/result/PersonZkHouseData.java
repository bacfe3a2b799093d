/*
 * Carries a page of house rows on top of PageResult. Each SmPersonRegisterHouse holds address,
 * building, room, project and picture text plus a tableId. Only the row type declares Serializable
 * here, so a row can be written out on its own through Java serialisation.
 */
package com.valtatra.wz.business.personal.model.result;

import app.base.result.PageResult;

import java.io.Serializable;
import java.util.List;

public class PersonZkHouseData extends PageResult {

    public List<SmPersonRegisterHouse> SmPersonRegisterHouseList;

    public List<SmPersonRegisterHouse> getSmPersonRegisterHouseList() {
        return SmPersonRegisterHouseList;
    }

    public void setSmPersonRegisterHouseList(List<SmPersonRegisterHouse> smPersonRegisterHouseList) {
        this.SmPersonRegisterHouseList = smPersonRegisterHouseList;
    }

    @Override
    public String toString() {
        // Prints the rows through the list's own toString, which calls each row's toString in
        // turn; a null list prints as null.
        return "PersonZkHouseData{" + "SmPersonRegisterHouseList=" + SmPersonRegisterHouseList + '}';
    }

    /**
     * Because this type is Serializable, every field it holds must be serialisable too; all of
     * them are strings or a long, which are.
     */
    public static class SmPersonRegisterHouse implements Serializable {

        public String address;
        public String buildNo;
        public String pictureUrl;
        public String projectName;
        public String roomNo;
        public long tableId;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBuildNo() {
            return buildNo;
        }

        public void setBuildNo(String buildNo) {
            this.buildNo = buildNo;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public void setRoomNo(String roomNo) {
            this.roomNo = roomNo;
        }

        public long getTableId() {
            return tableId;
        }

        public void setTableId(long tableId) {
            this.tableId = tableId;
        }

        @Override
        public String toString() {
            // Labels its output EmpjHousingResourcesApp rather than SmPersonRegisterHouse, so log
            // lines from these rows carry that name.
            return "EmpjHousingResourcesApp{" + "tableId=" + tableId + ", pictureUrl='" + pictureUrl + '\'' + ", projectName='" + projectName + '\'' + ", buildNo='" + buildNo + '\'' + ", roomNo='" + roomNo + '\'' + ", address='" + address + '\'' + '}';
        }
    }
}
