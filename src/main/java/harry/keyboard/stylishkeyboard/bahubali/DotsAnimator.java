/*
 * Advances a dots progress bar by one step every 300 ms, moving the active dot back and forth
 * between the two ends and rescheduling itself through the bar's handler.
 */
package harry.keyboard.stylishkeyboard.bahubali;

class DotsAnimator implements Runnable {

    final DotsProgressBar progressBar;

    DotsAnimator(DotsProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        // With dotsCount 4 and step +1, dot 3 moves to 4, which is past the end, so it becomes 2
        // and the step turns to -1. Falling below 0 sets dot 1 and step +1.
        progressBar.activeDot += progressBar.animationStep;
        if (progressBar.activeDot < 0) {
            progressBar.activeDot = 1;
            progressBar.animationStep = 1;
        } else if (progressBar.activeDot > progressBar.dotsCount - 1) {
            // With a single dot, dotsCount - 2 is -1, so the dot stays at 0 and the step stays +1.
            if (progressBar.dotsCount - 2 >= 0) {
                progressBar.activeDot = progressBar.dotsCount - 2;
                progressBar.animationStep = -1;
            } else {
                progressBar.activeDot = 0;
                progressBar.animationStep = 1;
            }
        }
        progressBar.invalidate();
        // Re-posts the bar's animationTask, so the loop keeps running until that task is removed
        // from the handler.
        progressBar.handler.postDelayed(progressBar.animationTask, 300L);
    }

}
