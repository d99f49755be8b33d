package com.eldaza.chezhubang.base.startmanager;

/** Records when the app's start (splash, consent, guide) has finished. */
public class StartManager {
    private static final StartManager INSTANCE = new StartManager();
    private boolean finished;

    public static StartManager getInstance() {
        return INSTANCE;
    }

    public void startFinished() {
        finished = true;
    }

    public boolean isStartFinished() {
        return finished;
    }
}
