package harry.keyboard.stylishkeyboard.bahubali;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start, not a test: does the host's part. It installs the master keyboard app stand-in,
 * launches the launcher activity of the manifest, lets its 5 s redirect run, opens the screen it
 * asks for, and prints each screen and what it shows. Only the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        StandIns.installMasterApp();
        Application app = RuntimeEnvironment.getApplication();
        show(launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        show(launch(shadowOf(app).getNextStartedActivity()));
    }

    static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void show(Activity activity) {
        System.out.println("Showing " + activity.getClass().getSimpleName() + ":");
        print(activity.getWindow().getDecorView(), "  ");
    }

    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        String shows = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\""
                : view.getContentDescription() != null ? " [" + view.getContentDescription() + "]" : "";
        if (!(view instanceof ViewGroup) || shows.length() > 0)
            System.out.println(indent + view.getClass().getSimpleName() + shows);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent);
    }
}
