/*
 * A mutable holder of one tab title, which CustomTabLayout reads when it builds its tab views.
 */
package com.cylerex.shoppingguide.ui.widget.tablayout;

/**
 * One tab of a CustomTabLayout.
 */
public class TabItem {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
