/*
 * Shows a splash screen with text in a font loaded from assets, then runs SplashRedirect after
 * five seconds through a Handler. Pressing back cancels it, finishes the activity and ends the
 * process.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

public class StylishSplashScreen extends Activity {

    Handler handler;
    Runnable navigateTask;
    public static Activity instance = null;

    @Override
    public void onBackPressed() {
        try {
            handler.removeCallbacks(navigateTask);
        } catch (Exception e) {
        }
        finish();
        // System.exit ends the whole process, taking every activity of the app with it.
        System.exit(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ssactivity_splash_screen);
        instance = this;

        TextView textView = (TextView)findViewById(R.id.textView1);

        // createFromAsset throws if the font file is absent.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fontstyle/rob.ttf");
        textView.setTypeface(typeFace);

        handler = new Handler();
        navigateTask = new SplashRedirect(this);

        handler.postDelayed(navigateTask, 5000);
    }
}
