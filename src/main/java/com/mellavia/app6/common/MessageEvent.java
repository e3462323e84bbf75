/*
 * Carries a single int, fixed when the event is made.
 */
package com.mellavia.app6.common;

public class MessageEvent {
    public final int message;

    public MessageEvent(int message) {
        this.message = message;
    }
}
