package ui;

/**
 * Posted to a screen's rootViewGroup once it is laid out; sets up that screen's banner.
 */
public final class LayoutReadyRunnable implements Runnable {
    public final BaseActivity activity;

    public LayoutReadyRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.setupBanner();
    }
}
