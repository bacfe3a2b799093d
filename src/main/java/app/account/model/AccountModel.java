/*
 * Login response and the stored profile of the signed-in user. It is an ApiResult, and its
 * inherited isOk and getInfo decide success before any field here is read. AccountStorage writes
 * the whole object to JSON with Gson and parses it back later. Renaming or retyping a field
 * therefore changes what is written, and account data saved earlier no longer fills that field.
 * Every field is public and also has a plain getter and setter.
 */
package app.account.model;

import app.base.result.ApiResult;

public class AccountModel extends ApiResult {

    /**
     * The only field AccountManager checks: a null or empty value makes the login fail, and
     * nothing is saved.
     */
    public String theAccount;
    public String userName;
    public String theName;
    public String phoneNumber;
    public String headPicture;
    /**
     * Numeric states not interpreted anywhere in this code; a value absent from the JSON leaves
     * the field at 0.
     */
    public int realNameState;
    public int tenantState;
    public int ownerState;
    public int userRole;
    public int existAuthorize;
    public int existMessage;
    public String QQ;
    public String WeiXin;
    /**
     * Kept as long, so ids beyond the int range survive the round trip through storage.
     */
    public long tableId;
    public String companyPhone;
    public String companyAddress;

    public String getTheAccount() {
        return theAccount;
    }

    public void setTheAccount(String theAccount) {
        this.theAccount = theAccount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTheName() {
        return theName;
    }

    public void setTheName(String theName) {
        this.theName = theName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public void setHeadPicture(String headPicture) {
        this.headPicture = headPicture;
    }

    public int getRealNameState() {
        return realNameState;
    }

    public void setRealNameState(int realNameState) {
        this.realNameState = realNameState;
    }

    public int getTenantState() {
        return tenantState;
    }

    public void setTenantState(int tenantState) {
        this.tenantState = tenantState;
    }

    public int getOwnerState() {
        return ownerState;
    }

    public void setOwnerState(int ownerState) {
        this.ownerState = ownerState;
    }

    public int getUserRole() {
        return userRole;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }

    public int getExistAuthorize() {
        return existAuthorize;
    }

    public void setExistAuthorize(int existAuthorize) {
        this.existAuthorize = existAuthorize;
    }

    public int getExistMessage() {
        return existMessage;
    }

    public void setExistMessage(int existMessage) {
        this.existMessage = existMessage;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getWeiXin() {
        return WeiXin;
    }

    /**
     * Assigns the field without "this." because the parameter differs from it only in case.
     */
    public void setWeiXin(String weiXin) {
        WeiXin = weiXin;
    }

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }
}
