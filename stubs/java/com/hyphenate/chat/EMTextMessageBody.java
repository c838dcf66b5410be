/*
 * Stand-in for the cloud IM (chat) SDK, which is not to be had here.
 */
package com.hyphenate.chat;

public class EMTextMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
