/*
 * Plain mutable holder with no validation or logic: each of the four string fields starts as null
 * and changes only through its setter, and each getter returns the field as stored, so callers
 * must allow for null until the setter has run.
 */
package com.solnotix.hideblueticks.cache;

/**
 * One stored notification as the lists show it. The category holds the formatted time,
 * "yyyy.MM.dd-HH:mm".
 */
public class NotificationRecord {
    private String packageName;
    private String title;
    private String body;
    private String category;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
