package harry.keyboard.stylishkeyboard.bahubali;

import android.view.View;

/**
 * A tap on the preview pager does what the Download button does.
 */
class PagerClickListener implements View.OnClickListener {
    final ThemeLoadTask task;

    PagerClickListener(ThemeLoadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        new InterstitialClickListener(task.activity).onClick(v);
    }
}
