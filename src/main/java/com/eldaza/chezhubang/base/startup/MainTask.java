package com.eldaza.chezhubang.base.startup;

/** A start-up task that {@link Startup} runs on the main thread. */
public abstract class MainTask extends Task {
}
