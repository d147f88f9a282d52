/*
 * Lays tabs out in one row of equal-weight cells, numbers each by the order it was added, and
 * marks the tab whose position matches through setActive.
 */
package com.example.material_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * A row of MaterialTabs of equal width; the first one added starts selected.
 */
public class MaterialTabHost extends LinearLayout {
    private ArrayList<MaterialTab> tabs = new ArrayList<MaterialTab>();

    public MaterialTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialTab newTab() {
        return new MaterialTab(getContext());
    }

    public void addTab(MaterialTab tab) {
        // The position is the index the tab is about to take in tabs, so the first tab added gets
        // 0.
        tab.position = tabs.size();
        tabs.add(tab);
        // Width 0 with weight 1 gives each tab an equal share of the row.
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tab.setActive(tab.position == 0);
    }

    public void setSelectedNavigationItem(int position) {
        // The old tab's onTabUnselected fires as it is turned off; a position that matches no tab
        // leaves every tab unmarked.
        for (MaterialTab tab : tabs)
            tab.setActive(tab.position == position);
    }
}
