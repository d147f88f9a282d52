/*
 * Holds int constants naming view and attribute-value resources for lookups such as findViewById.
 * Most are fixed at declaration; icon, left, right, reveal, selector and text are blank finals
 * given their values in the static block. Declaration order does not follow value order, so
 * neighbours in the source are not neighbouring numbers: home and up hold the lowest values and
 * action_settings the highest.
 */
package com.example.material_lib;

// View ids of the tab library's resources; some are assigned in the static initializer.
public final class ViewIds {

    public static final int action_bar = 2131361890;

    public static final int action_bar_activity_content = 2131361795;

    public static final int action_bar_container = 2131361889;

    public static final int action_bar_spinner = 2131361794;

    public static final int action_bar_title = 2131361871;

    public static final int action_bar_subtitle = 2131361872;

    public static final int action_context_bar = 2131361891;

    public static final int action_menu_presenter = 2131361798;

    public static final int action_bar_root = 2131361885;

    public static final int action_mode_bar = 2131361887;

    public static final int action_mode_bar_stub = 2131361886;

    public static final int action_mode_close_button = 2131361873;

    public static final int activity_chooser_view_content = 2131361874;

    public static final int decor_content_parent = 2131361888;

    public static final int default_activity_button = 2131361877;

    public static final int image = 2131361876;

    public static final int expand_activities_button = 2131361875;

    public static final int action_menu_divider = 2131361797;

    public static final int list_item = 2131361878;

    /**
     * Declared without a value and assigned in the static block, so unlike the literal fields it
     * is not inlined into callers. Any read of it loads this class and runs that block first, and
     * it cannot be a switch case label.
     */
    public static final int icon;

    public static final int title = 2131361880;

    public static final int expanded_menu = 2131361881;

    public static final int checkbox = 2131361882;

    public static final int radio = 2131361884;

    public static final int shortcut = 2131361883;

    public static final int edit_query = 2131361892;

    public static final int search_bar = 2131361893;

    public static final int search_badge = 2131361894;

    public static final int search_button = 2131361895;

    public static final int search_edit_frame = 2131361896;

    public static final int search_mag_icon = 2131361897;

    public static final int search_plate = 2131361898;

    public static final int search_src_text = 2131361899;

    public static final int search_close_btn = 2131361900;

    public static final int submit_area = 2131361901;

    public static final int search_go_btn = 2131361902;

    public static final int search_voice_btn = 2131361903;

    public static final int split_action_bar = 2131361796;

    public static final int up = 2131361793;

    public static final int home = 2131361792;
    public static final int disableHome = 2131361808;
    public static final int homeAsUp = 2131361809;

    public static final int none = 2131361810;
    public static final int listMode = 2131361805;
    public static final int tabMode = 2131361807;
    public static final int normal = 2131361806;

    public static final int showTitle = 2131361813;
    public static final int showHome = 2131361812;
    public static final int useLogo = 2131361814;

    public static final int always = 2131361815;
    public static final int ifRoom = 2131361817;
    public static final int never = 2131361818;
    public static final int withText = 2131361819;
    public static final int showCustom = 2131361811;

    public static final int dialog = 2131361820;
    public static final int dropdown = 2131361821;

    public static final int wrap_content = 2131361804;
    public static final int collapseActionView = 2131361816;

    /**
     * Its value sits well apart from the others, which run between 2131361792 and 2131361906.
     */
    public static final int action_settings = 2131361950;

    /**
     * Like icon, these and reveal, selector and text are blank finals; renaming or adding one here
     * needs a matching assignment in the static block.
     */
    public static final int left;
    public static final int right;

    public static final int reveal;
    public static final int plus = 2131361828;

    public static final int selector;
    public static final int text;

    public static final int back = 2131361825;
    public static final int close = 2131361826;
    public static final int drawer = 2131361827;
    public static final int beginning = 2131361822;
    public static final int middle = 2131361824;
    public static final int end = 2131361823;

    static {
        // Java requires each blank final static to be definitely assigned exactly once before this
        // block finishes. A missing or repeated assignment is a compile error, while the order of
        // the six lines does not matter.
        icon = 2131361879;
        selector = 2131361906;
        reveal = 2131361904;
        text = 2131361905;
        right = 2131361802;
        left = 2131361801;
    }
}
