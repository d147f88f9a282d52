package harry.keyboard.stylishkeyboard.bahubali;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * OK of the "not installed" dialog: closes it and opens the store page of the master app.
 */
class ConfirmClickListener implements View.OnClickListener {
    final StylishStartActivity activity;
    private final Dialog dialog;

    ConfirmClickListener(StylishStartActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                .parse("https://play.google.com/store/apps/details?id="
                        + activity.masterPackage)));
    }
}
