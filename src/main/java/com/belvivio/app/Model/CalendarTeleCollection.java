/*
 * Wraps a single date string in a public mutable field set by the constructor.
 */
package com.belvivio.app.Model;

public class CalendarTeleCollection {
    public String date;

    public CalendarTeleCollection(String date) {
        this.date = date;
    }
}
