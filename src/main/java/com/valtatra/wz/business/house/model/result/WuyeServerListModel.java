/*
 * Extends ApiResult with a list of nested Server entries, each holding a name, a position, a phone
 * and a file name as Strings. Both types offer only getters, so values arrive through the public
 * fields.
 */
package com.valtatra.wz.business.house.model.result;

import app.base.result.ApiResult;

import java.util.List;

/**
 * @desc：物业服务详情列表
 */

public class WuyeServerListModel extends ApiResult {

	public List<Server> EmmpQualifiedMemberAppList;

	public List<Server> getEmmpQualifiedMemberAppList() {
		return EmmpQualifiedMemberAppList;
	}

	public static class Server {
        public String fileName;
        public String positionName;
        public String phone;
        public String theName;

        public String getFileName() {
            return fileName;
        }

        public String getPhone() {
            return phone;
        }

        public String getPositionName() {
            return positionName;
        }

        public String getTheName() {
            return theName;
        }

    }
}
