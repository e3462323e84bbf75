/*
 * Holds one notification: the list shows its title, and MessageDetailActivity shows its title and
 * content.
 */
package com.mellavia.app6.model;

import java.io.Serializable;

/** As the server gives it (JSON). */
public class NotificationMsg implements Serializable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
