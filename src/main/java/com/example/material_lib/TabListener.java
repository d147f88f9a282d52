package com.example.material_lib;

/**
 * Told by a MaterialTab when it is tapped.
 */
public interface TabListener {

    void onTabSelected(MaterialTab tab);

    void onTabReselected(MaterialTab tab);

    void onTabUnselected(MaterialTab tab);
}
