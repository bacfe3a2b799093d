/*
 * Mutable result record for a liveness step, holding a result string, a type, an image path and an
 * integer resultcode, with a toString that lists all four values.
 */
package com.valtatra.wz.business.renzheng.model.result;

public class LivenessResult {
    public String result;
    public String type;
    public String imagePath;
    public int resultcode;


    public String getImagePath() {
        return imagePath;
    }

    public String getResult() {
        return result;
    }

    public int getResultcode() {
        return resultcode;
    }

    public String getType() {
        return type;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResultcode(int resultcode) {
        this.resultcode = resultcode;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and resultcode is not, and a null field
        // prints as 'null', for example LivenessResult{result='ok', type='null', imagePath='null',
        // resultcode=0}.
        return "LivenessResult{" +
                "result='" + result + '\'' +
                ", type='" + type + '\'' +
                ", imagePath='" + imagePath + '\'' +
                ", resultcode=" + resultcode +
                '}';
    }
}
