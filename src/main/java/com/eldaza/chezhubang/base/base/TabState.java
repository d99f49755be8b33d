package com.eldaza.chezhubang.base.base;

/**
 * The tabs of the older main screen, by their index there.
 */
public enum TabState {
    TAB_HOME(0),
    TAB_MINE(3);

    private final int state;

    TabState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
