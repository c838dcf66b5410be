/*
 * Event object carrying one public, mutable string message.
 */
package com.peltarix.meishiyiyun.hospitalapp.bean;

public class MessageEvent {

    public String msg;



    public MessageEvent(String msg) {
        this.msg = msg;

    }
}
