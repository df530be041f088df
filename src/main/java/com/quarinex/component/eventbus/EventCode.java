/*
 * Mutable wrapper around a single string code, set at construction and changeable later.
 */
package com.quarinex.component.eventbus;

public class EventCode {

    private String code;

    public EventCode(String code){
        this.code = code;
    }


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
