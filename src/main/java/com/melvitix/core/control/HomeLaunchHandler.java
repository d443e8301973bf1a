package com.melvitix.core.control;

/**
 * Runs the start-up work after the splash delay.
 */
class HomeLaunchHandler implements Runnable {

    private final ActionControl control;

    HomeLaunchHandler(ActionControl control) {
        this.control = control;
    }

    @Override
    public void run() {
        control.initAfterLoading();
    }
}
