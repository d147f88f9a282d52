/*
 * A Runnable that scans the running processes and finishes the given activity unless a process
 * named like that activity's package is in the foreground.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.app.ActivityManager;

/**
 * Finishes the main screen once this app's process is no longer in the foreground.
 */
class ActivityStopTask implements Runnable {
    final StylishMainActivity activity;
    private final ActivityManager activityManager;

    ActivityStopTask(StylishMainActivity activity, ActivityManager activityManager) {
        this.activity = activity;
        this.activityManager = activityManager;
    }

    @Override
    public void run() {
        for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
            // Finding one such foreground process ends the check; an empty list, or a match with
            // any other importance, falls through to finish.
            if (process.processName.equals(activity.getPackageName())
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
                return;
        }
        activity.finish();
    }
}
