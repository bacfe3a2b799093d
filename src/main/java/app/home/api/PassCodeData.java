/*
 * Data holder for a pass code result: it extends ApiResult, so it carries the shared result
 * fields, and adds the pass code, the holder's name, phone, ID card number, checkpoint name, photo
 * URL and a validity value. Every field is public and also has a plain getter and setter, so
 * callers and deserializers can use either.
 */
package app.home.api;

import app.base.result.ApiResult;

public class PassCodeData extends ApiResult {
  public String passCode;
  public String code;
  public String name;
  public String tel;
  public String idCardNumber;
  public String checkPointName;
  public String photoUrl;
  /**
   * Kept as an int, so it defaults to 0 when the response leaves it out, while the String fields
   * default to null.
   */
  public int validTime;

  public String getCheckPointName() {
    return checkPointName;
  }

  public String getCode() {
    return code;
  }

  public String getIdCardNumber() {
    return idCardNumber;
  }

  public String getName() {
    return name;
  }

  public String getPassCode() {
    return passCode;
  }

  public String getPhotoUrl() {
    return photoUrl;
  }

  public String getTel() {
    return tel;
  }

  public int getValidTime() {
    return validTime;
  }

  public void setCheckPointName(String checkPointName) {
    this.checkPointName = checkPointName;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setIdCardNumber(String idCardNumber) {
    this.idCardNumber = idCardNumber;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPassCode(String passCode) {
    this.passCode = passCode;
  }

  public void setPhotoUrl(String photoUrl) {
    this.photoUrl = photoUrl;
  }

  public void setTel(String tel) {
    this.tel = tel;
  }

  public void setValidTime(int validTime) {
    this.validTime = validTime;
  }

  /**
   * Builds a debug string from the pass fields; the code field is not part of it, and it reports
   * none of the inherited ApiResult state.
   */
  @Override public String toString() {
    return "MyPassJyCodeData{" +
        "passCode='" + passCode + '\'' +
        ", name='" + name + '\'' +
        ", tel='" + tel + '\'' +
        ", idCardNumber='" + idCardNumber + '\'' +
        ", checkPointName='" + checkPointName + '\'' +
        ", photoUrl='" + photoUrl + '\'' +
        ", validTime=" + validTime +
        '}';
  }
}
