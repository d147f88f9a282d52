package harry.keyboard.stylishkeyboard.bahubali;

import harry.libs.online.data.OnlineThemeData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

/**
 * Asks the theme server for the preview images of a theme package. The server, named by the
 * system property theme.server, lists them one file name a line in
 * BASE_PACKAGE/PACKAGE/previews.txt, beside the images.
 */
class ThemeFetcher {

    String[] fetch(String packageName) throws IOException {
        String folder = System.getProperty("theme.server", "http://localhost:8000") + "/"
                + OnlineThemeData.basePackage + "/" + packageName + "/";
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                new URL(folder + "previews.txt").openStream(), "UTF-8"));
        ArrayList images = new ArrayList();
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            if (line.trim().length() > 0)
                images.add(folder + line.trim());
        }
        reader.close();
        return (String[]) images.toArray(new String[0]);
    }
}
