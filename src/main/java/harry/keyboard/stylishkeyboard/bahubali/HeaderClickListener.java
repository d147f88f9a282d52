/*
 * Opens StylishOnlineSubThemeActivity when the offline grid's header is tapped, passing flags for
 * a static theme from the master app with folder "staticTheme".
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.content.Intent;
import android.view.View;

import harry.libs.online.StylishOnlineSubThemeActivity;

class HeaderClickListener implements View.OnClickListener {
    final OfflineThemeFragment fragment;

    HeaderClickListener(OfflineThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The intent uses the static activity instance as its context, so that instance must
        // already be set when the header is tapped.
        Intent nextActivityIntent = new Intent(StylishMainActivity.instance, StylishOnlineSubThemeActivity.class);
        nextActivityIntent.putExtra("isStatic", true);
        nextActivityIntent.putExtra("folderName", "staticTheme");
        nextActivityIntent.putExtra("isMaster", true);
        fragment.startActivity(nextActivityIntent);
    }
}
