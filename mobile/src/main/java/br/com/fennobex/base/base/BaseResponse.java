/*
 * Gson target for the server's common envelope; the SerializedName annotations map the capitalized
 * JSON keys onto the fields.
 */
package br.com.fennobex.base.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The result code and message that every reply of the server carries. Result 0 means success for
 * almost every call; the message explains a failure.
 */
public class BaseResponse {

    @Expose
    @SerializedName("Result")
    private int result;

    @Expose
    @SerializedName("Message")
    private String message;

    public BaseResponse() {
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
