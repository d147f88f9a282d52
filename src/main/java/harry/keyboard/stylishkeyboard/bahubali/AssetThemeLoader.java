/*
 * Parses one JSON array from the app's assets into OnlineTheme objects, one per element, copying
 * name, link and imageUrl from each.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Reads the online theme list from assets/online_themes.json. An unreadable list gives no themes.
 */
class AssetThemeLoader {

    ArrayList loadThemes(Context context) {
        ArrayList themes = new ArrayList();
        try {
            InputStream stream = context.getAssets().open("online_themes.json");
            // The \A delimiter makes next() return the whole stream as a single token.
            JSONArray list = new JSONArray(new Scanner(stream, "UTF-8").useDelimiter("\\A").next());
            stream.close();
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                OnlineTheme theme = new OnlineTheme();
                theme.name = item.getString("name");
                theme.link = item.getString("link");
                theme.imageUrl = item.getString("imageUrl");
                themes.add(theme);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return themes;
    }
}
