/*
 * Inflates one tab view, keeps whether it is the selected tab and passes taps to a TabListener.
 * The host sets position and calls setActive. A tap only reports selection or reselection and
 * never changes active itself, so the selection bar moves only when the host calls setActive
 * again.
 */
package com.example.material_lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * One tab of a MaterialTabHost: a title over a selection bar that shows while the tab is selected.
 */
public class MaterialTab implements View.OnClickListener {
    final View view;
    private TextView text;
    private View selector;
    private TabListener listener;
    boolean active;
    int position;

    public MaterialTab(Context context) {
        view = LayoutInflater.from(context).inflate(LayoutIds.tab, null);
        text = (TextView) view.findViewById(ViewIds.text);
        selector = view.findViewById(ViewIds.selector);
        view.setOnClickListener(this);
        // Starts with the bar hidden; active is still false, so no unselect callback fires here.
        setActive(false);
    }

    public MaterialTab setText(CharSequence title) {
        text.setText(title);
        return this;
    }

    public MaterialTab setTabListener(TabListener listener) {
        this.listener = listener;
        return this;
    }

    public int getPosition() {
        return position;
    }

    void setActive(boolean active) {
        // Only a change from true to false reports onTabUnselected, so setting the same state
        // again reports nothing.
        if (this.active && !active && listener != null)
            listener.onTabUnselected(this);
        this.active = active;
        selector.setVisibility(active ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // A tap on the selected tab reports reselection; a tap on any other tab reports selection.
        if (active)
            listener.onTabReselected(this);
        else
            listener.onTabSelected(this);
    }
}
