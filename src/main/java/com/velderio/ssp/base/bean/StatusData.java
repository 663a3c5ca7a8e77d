/*
 * Status result where code 0 means success. A new instance has code 0, so it reports success until
 * setCode changes it.
 */
package com.velderio.ssp.base.bean;

public class StatusData {
    private int code;
    private String message;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess(){
        return code == 0;
    }
}
