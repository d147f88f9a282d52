package harry.keyboard.stylishkeyboard.bahubali;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class SubThemeActivity extends Activity implements AdapterView.OnItemClickListener,
        CompoundButton.OnCheckedChangeListener {
    /**
     * Editor for ThemeSettings.themePrefs. It is shared with the dialog listeners, which save it
     * before they broadcast.
     */
    SharedPreferences.Editor themeEditor;
    /**
     * Editor for ThemeSettings.staticPrefs; ShowPopupRunnable also writes through it.
     */
    SharedPreferences.Editor staticEditor;
    /**
     * Asset file names under ThemeSettings.folderName, filled in onCreate.
     */
    String[] themeFiles;
    ArrayList themeList = new ArrayList();
    ListView gridView;
    ThemeAdapter themeAdapter;
    ImageButton backButton;
    ToggleButton settingToggle;
    /**
     * Path and decoded bitmap of keyboard_image.png in the app's files directory; both stay null
     * when that file does not exist.
     */
    String keyboardImagePath = null;
    Bitmap keyboardImage = null;
    /**
     * Per-theme colour arrays from resources, indexed by list position, so each needs at least as
     * many entries as themeList.
     */
    int[] textColors, swipeColors;
    /**
     * True only while onItemClick unchecks the toggle, so onCheckedChanged skips all of its work
     * for that change.
     */
    boolean programmaticChange;
    /**
     * Null until showPopupWindow runs, which is why onBackPressed checks for null and
     * DismissPopupRunnable catches the failure.
     */
    PopupWindow popupWindow = null;
    private InterstitialAd interstitial;

    private String[] listAssets(String path) throws IOException {
        return getAssets().list(path);
    }

    /**
     * Inflates the tip layout into a wrap-content popup, wires its close button and anchors it
     * below the settings toggle, offset 1 px to the right and 30 px up.
     */
    final void showPopupWindow() {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.sspopupwindowscreen, null);

        int width = LinearLayout.LayoutParams.WRAP_CONTENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        boolean focusable = true;
        popupWindow = new PopupWindow(popupView, width, height, focusable);

        // The popup is built focusable but then made non-focusable and outside-touchable, so a
        // touch outside it dismisses it while the activity window keeps focus.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PauseDialogAnimation);
        ImageButton close = (ImageButton) popupView.findViewById(R.id.imageButton1);
        close.setOnClickListener(new ClosePopupClickListener(this));
        popupWindow.showAsDropDown(settingToggle, 1, -30);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.ssactivity_sub_theme);
        // Any failure while setting up the ads is swallowed so the rest of onCreate still runs;
        // interstitial may then be null.
        try {
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(getString(R.string.winterkeyfull));
            AdRequest interstitialRequest = new AdRequest.Builder().build();
            // Begin loading the interstitial.
            interstitial.loadAd(interstitialRequest);
            AdRequest adrequest = new AdRequest.Builder().build();
            AdView mAdView = (AdView) findViewById(R.id.adView);
            mAdView.loadAd(adrequest);
        } catch (Exception e) {
        }
        textColors = getResources().getIntArray(R.array.text_color_array);
        swipeColors = getResources().getIntArray(R.array.swipe_color_array);
        backButton = (ImageButton) findViewById(R.id.BackButton);
        settingToggle = (ToggleButton) findViewById(R.id.btnkeyboardSetting);
        // ThemeSettings.themePrefs and staticPrefs must already be initialised; each editor is
        // created once here and reused by every handler.
        themeEditor = ThemeSettings.themePrefs.edit();
        staticEditor = ThemeSettings.staticPrefs.edit();
        // The previously saved folder, defaulting to "1galaxy", is compared below to decide
        // whether all-themes mode still applies.
        String savedFolder = ThemeSettings.themePrefs.getString("folderName", "1galaxy");
        // The launching intent must carry a folderName extra; it becomes the global
        // ThemeSettings.folderName used to list the assets.
        ThemeSettings.folderName = getIntent().getStringExtra("folderName");
        // The folder "themes" is identified by the package name, and any other folder by its own
        // name. For example, folderName "themes" in package p gives p, so all-themes mode stays on
        // only if savedFolder equals p.
        String foldername = ThemeSettings.folderName.equals("themes") ? getPackageName() : getIntent()
                .getStringExtra("folderName");
        if (ThemeSettings.onlineThemeActive && !foldername.equals(savedFolder))
            ThemeSettings.onlineThemeActive = false;
        settingToggle.setChecked(ThemeSettings.onlineThemeActive);
        // The listener is attached after setChecked, so restoring the saved state does not fire
        // onCheckedChanged.
        settingToggle.setOnCheckedChangeListener(this);
        try {
            themeFiles = listAssets(ThemeSettings.folderName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < themeFiles.length; i++)
            themeList.add("file:///android_asset/" + ThemeSettings.folderName + "/"
                    + themeFiles[i]);
        gridView = (ListView) findViewById(R.id.gridView1);
        // The saved theme gets the same prefix, so it has the same form as the list entries.
        String defaultTheme = ThemeSettings.themePrefs.getString("selectedTheme", "");
        themeAdapter = new ThemeAdapter(this, themeList, "file:///android_asset/" + defaultTheme,
                ThemeSettings.onlineThemeActive);
        gridView.setAdapter(themeAdapter);

        gridView.setOnItemClickListener(this);
        File tempImage = new File(getFilesDir().getAbsolutePath() + "/keyboard_image.png");
        // An image left in the files directory is decoded at full 32-bit ARGB quality.
        if (tempImage.exists()) {
            keyboardImagePath = getFilesDir().getAbsolutePath() + "/keyboard_image.png";
            BitmapFactory.Options bfo = new BitmapFactory.Options();
            bfo.inPreferredConfig = Bitmap.Config.ARGB_8888;
            keyboardImage = BitmapFactory.decodeFile(keyboardImagePath, bfo);
        }
        backButton.setOnClickListener(new BackButtonClickListener(this));
        // Both runnables run on the main thread's looper. The popup appears after 100 ms and is
        // dismissed after 10 s, even if the user closed it earlier.
        new Handler().postDelayed(new ShowPopupRunnable(this), 100L);
        new Handler().postDelayed(new DismissPopupRunnable(this), 10000L);
    }

    @Override
    public void onBackPressed() {
        // The popup is dismissed first, so it is not left attached when the activity finishes.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();

    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        // The flag is raised around setChecked(false) so the callback this triggers ignores the
        // change, while the toggle still shows that a single theme has replaced all-themes mode.
        programmaticChange = true;
        settingToggle.setChecked(false);
        programmaticChange = false;

        ThemeSettings.onlineThemeActive = false;
        themeAdapter.setSelectedTheme((String) themeList.get(position));
        // The broadcast carries the tapped position, its text and swipe colours, the
        // asset-relative path and this package as the folder.
        Intent intent = new Intent("OUT_KEYBOARD_THEME_CHANGED");
        intent.putExtra("isOnline", true);
        intent.putExtra("position", position);
        intent.putExtra("textColorCode", textColors[position]);
        intent.putExtra("swipeColorCode", swipeColors[position]);
        intent.putExtra("selectedTheme", ((String) themeList.get(position)).replace(
                "file:///android_asset/", ""));
        intent.putExtra("folderName", getPackageName());
        intent.putExtra("folderPosition", 0);
        ThemeSettings.selectedTheme = ((String) themeList.get(position)).replace(
                "file:///android_asset/", "");
        themeEditor.putString("selectedTheme", ThemeSettings.selectedTheme);
        // Both editors store the album icon URL under folderName and staticTheme is turned off, so
        // the static image choice is reset along with the theme.
        themeEditor.putString("folderName", "file:///android_asset/album_icon.png");
        staticEditor.putString("folderName", "file:///android_asset/album_icon.png");
        staticEditor.putBoolean("staticTheme", false);
        ThemeSettings.staticImagePath = "file:///android_asset/album_icon.png";
        // These commits save the theme choice synchronously before the photo check; the photo
        // flags are saved later by one of the two paths below.
        themeEditor.commit();
        staticEditor.commit();
        // If either photo flag is set, the user decides in a dialog that cannot be cancelled: Yes
        // clears the flags and sends photochange true, No keeps them and sends false. Otherwise
        // the flags are cleared and the intent is sent at once.
        if (ThemeSettings.themePrefs.getBoolean("isPhotoSet", false)
                || ThemeSettings.themePrefs.getBoolean("isLandScapePhotoSet", false)) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage(R.string.Alert_string)
                    .setPositiveButton("Yes", new ItemChangeYesListener(this, intent))
                    .setNegativeButton("No", new ItemChangeNoListener(this, intent)).show();
        } else {
            themeEditor.putBoolean("isPhotoSet", false);
            themeEditor.putBoolean("isLandScapePhotoSet", false);
            intent.putExtra("photochange", true);
            if (ThemeSettings.useApply)
                themeEditor.apply();
            else
                themeEditor.commit();

            sendBroadcast(intent);
        }
        // Once loaded, an interstitial is shown after every theme tap; any exception here is
        // ignored, including the one thrown when ad setup failed and the field is null.
        try {
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Changes made by onItemClick are skipped entirely, including the static reset at the end.
        if (!programmaticChange) {
            // Checked: switch on all-themes mode, select every list entry and announce the whole
            // folder, with isSelectAll and the number of themes.
            if (isChecked) {
                ThemeSettings.onlineThemeActive = true;
                themeAdapter.setSelectAll(true);
                Intent intent = new Intent("OUT_KEYBOARD_THEME_CHANGED");
                intent.putExtra("selectedTheme", getPackageName());
                intent.putExtra("folderName", getPackageName());
                intent.putExtra("isSelectAll", true);
                intent.putExtra("isOnline", true);
                intent.putExtra("folderPosition", 0);
                intent.putExtra("totalOnlineThemes", themeList.size());
                // The first list entry becomes the current theme, so themeList must not be empty
                // here.
                ThemeSettings.selectedTheme = ((String) themeList.get(0)).replace(
                        "file:///android_asset/", "");
                // folderName is saved as the package name, which is the value onCreate compares
                // against to keep this mode on next time.
                themeEditor.putString("folderName", getPackageName());
                themeEditor.putString("selectedTheme", ThemeSettings.selectedTheme);
                themeEditor.commit();
                // This is the same photo check as in onItemClick, but the dialog answers set
                // isAllRepeat instead of photochange.
                if (ThemeSettings.themePrefs.getBoolean("isPhotoSet", false)
                        || ThemeSettings.themePrefs.getBoolean("isLandScapePhotoSet", false)) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(false);
                    builder.setMessage(R.string.Alert_string)
                            .setPositiveButton("Yes", new AllRepeatYesListener(this, intent))
                            .setNegativeButton("No", new AllRepeatNoListener(this, intent)).show();
                } else {
                    themeEditor.putBoolean("isPhotoSet", false);
                    themeEditor.putBoolean("isLandScapePhotoSet", false);
                    intent.putExtra("isAllRepeat", true);
                    if (ThemeSettings.useApply)
                        themeEditor.apply();
                    else
                        themeEditor.commit();

                    sendBroadcast(intent);
                }
            } else {
                // Unchecked: fall back to the first theme and broadcast it with the same extras as
                // a tap on entry 0, using the ThemeChange listeners for the photo dialog.
                ThemeSettings.onlineThemeActive = false;
                themeAdapter.setSelectedTheme((String) themeList.get(0));
                Intent intent = new Intent("OUT_KEYBOARD_THEME_CHANGED");
                intent.putExtra("isOnline", true);
                intent.putExtra("position", 0);
                intent.putExtra("textColorCode", textColors[0]);
                intent.putExtra("swipeColorCode", swipeColors[0]);
                intent.putExtra("selectedTheme", ((String) themeList.get(0)).replace(
                        "file:///android_asset/", ""));
                intent.putExtra("folderName", getPackageName());
                intent.putExtra("folderPosition", 0);
                ThemeSettings.selectedTheme = ((String) themeList.get(0)).replace(
                        "file:///android_asset/", "");
                themeEditor.putString("selectedTheme", ThemeSettings.selectedTheme);
                themeEditor.commit();
                if (ThemeSettings.themePrefs.getBoolean("isPhotoSet", false)
                        || ThemeSettings.themePrefs.getBoolean("isLandScapePhotoSet", false)) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(false);
                    builder.setMessage(R.string.Alert_string)
                            .setPositiveButton("Yes", new ThemeChangeYesListener(this, intent))
                            .setNegativeButton("No", new ThemeChangeNoListener(this, intent)).show();
                } else {
                    themeEditor.putBoolean("isPhotoSet", false);
                    themeEditor.putBoolean("isLandScapePhotoSet", false);
                    intent.putExtra("photochange", true);
                    if (ThemeSettings.useApply)
                        themeEditor.apply();
                    else
                        themeEditor.commit();
                    sendBroadcast(intent);
                }
            }
            // This runs for both toggle states: the static theme is switched off and its image is
            // reset to the album icon.
            staticEditor.putBoolean("staticTheme", false);
            staticEditor.putString("folderName", "file:///android_asset/album_icon.png");
            ThemeSettings.staticImagePath = "file:///android_asset/album_icon.png";
            staticEditor.commit();
        }
    }
}
