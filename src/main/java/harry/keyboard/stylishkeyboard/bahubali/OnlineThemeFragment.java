/*
 * Shows online themes in a grid. onCreateView shows the activity's progress indicator and starts a
 * ThemesFetcher thread. That thread loads the list and returns it on the UI thread through
 * showThemes, which builds the adapter and hides the progress. A tap opens
 * StylishOnlineViewPagerActivity with the theme name and a package name cut from the theme's link.
 * The static instance holds the most recently created fragment.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)

public class OnlineThemeFragment extends Fragment implements AdapterView.OnItemClickListener {
    int selectedIndex = 0;
    ArrayList themes = new ArrayList();
    OnlineThemeAdapter adapter;
    public static OnlineThemeFragment instance;
    View rootView;

    final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) StylishMainActivity.instance
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Only an active network that is connected counts; no active network gives false.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) return true;
        else return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        instance = this;
        rootView = inflater.inflate(R.layout.ssonline_frag, container, false);
        StylishMainActivity.instance.showProgress();
        new Thread(new ThemesFetcher(this)).start();
        return rootView;
    }

    /**
     * Must run on the UI thread because it touches views; the new list replaces themes, which
     * onItemClick indexes by position.
     */
    public void showThemes(ArrayList list) {
        themes = list;
        GridView gridView = (GridView) rootView.findViewById(R.id.gridView1);
        adapter = new OnlineThemeAdapter(StylishMainActivity.instance, themes);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        StylishMainActivity.instance.hideProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int index, long id) {

        Intent nextActivityIntent = new Intent(StylishMainActivity.instance, StylishOnlineViewPagerActivity.class);
        nextActivityIntent.putExtra("themeName", ((OnlineTheme) themes.get(index)).name);
        String s = ((OnlineTheme) themes.get(index)).link;
        // Takes everything after the first '='. For example, "details?id=a.b.c" gives "a.b.c", and
        // a link with no '=' gives the whole string because indexOf returns -1.
        nextActivityIntent.putExtra("packName", s.substring(s.indexOf("=") + 1, s.length()));
        startActivity(nextActivityIntent);
    }
}
