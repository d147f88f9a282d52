/*
 * Runnable that moves from the splash screen to StylishStartActivity and finishes the splash, so
 * pressing back does not return to it.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.content.Intent;

class SplashRedirect implements Runnable {
    final StylishSplashScreen screen;

    SplashRedirect(StylishSplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        Intent intent = new Intent(screen.getApplicationContext(), StylishStartActivity.class);
        screen.startActivity(intent);
        screen.finish();
    }
}
