package com.belvivio.app.Model;

import P3.a_2;
import P3.c_2;

import java.util.List;

/**
 * No constructor is declared, so timing and title start null. Check getTiming for null before
 * iterating.
 */
public class Timing {

    @c_2("timing")
    @a_2
    private List<String> timing;
    @c_2("title")
    @a_2
    private String title;

    public List<String> getTiming() {
        return timing;
    }

    public String getTitle() {
        return title;
    }

    public void setTiming(List<String> timing) {
        this.timing = timing;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
