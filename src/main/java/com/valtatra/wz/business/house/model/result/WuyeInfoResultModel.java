/*
 * Extends ApiResult with one nested Wuye record. The record holds a company's contract,
 * registration, office and contact details, plus a list of FileListBean entries. Only getters are
 * defined, so both the result and the nested record are filled through their public fields.
 */
package com.valtatra.wz.business.house.model.result;

import app.base.result.ApiResult;

import com.valtatra.wz.business.vote.model.FileListBean;

import java.io.Serializable;
import java.util.List;

/**
 * @desc：物业信息返回结构体
 */

public class WuyeInfoResultModel extends ApiResult {
	public Wuye EmmpCompanyInfoApp;

	public Wuye getEmmpCompanyInfoApp() {
		return EmmpCompanyInfoApp;
	}

	/**
	 * Java serialization of a Wuye also serializes contractFiles, so it succeeds only if that list
	 * and each entry in it are serializable.
	 */
	public static class Wuye implements Serializable {
        /**
         * Dates are kept as Strings, so no format is parsed or checked here.
         */
        public String expiredDate;                           //合同到期时间
        public String companyeCode;
        public List<FileListBean> contractFiles;
        public String registeredDate;
        public String officeAddress;
        public String projectNo;
        public String contactPerson;
        public String theName;
        public String contractUrl;
        public String contactPhone;

        public String getExpiredDate() {
            return expiredDate;
        }

        public String getCompanyeCode() {
            return companyeCode;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public List<FileListBean> getContractFiles() {
            return contractFiles;
        }

        public String getContractUrl() {
            return contractUrl;
        }

        public String getOfficeAddress() {
            return officeAddress;
        }

        public String getProjectNo() {
            return projectNo;
        }

        public String getRegisteredDate() {
            return registeredDate;
        }

        public String getTheName() {
            return theName;
        }
	}
}
