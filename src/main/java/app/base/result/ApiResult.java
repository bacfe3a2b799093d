/*
 * Base response holder whose result defaults to FAIL, so a response that never set result reads as
 * a failure.
 */
package app.base.result;

import java.io.Serializable;

public class ApiResult implements Serializable {
    public static final String SUCCESS = "success";
    public static final String FAIL = "fail";
    public String result = FAIL;
    public String info;

    public String getInfo() {
        return info;
    }

    public String getResult() {
        return result;
    }

    public boolean isOk() {
        // The constant is compared first, so a null result gives false instead of throwing.
        return SUCCESS.equals(getResult());
    }


}
