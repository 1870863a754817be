/*
 * A task that WheelView posts so the wheel snaps to its nearest item after a fling has had time to
 * finish.
 */
package com.j1j2.utils.widget.timepicker.wheel;

class SnapRunnable implements Runnable {

    final WheelView wheelView;

    SnapRunnable(WheelView view) {
        wheelView = view;
    }

    @Override
    public void run() {
        wheelView.snapToNearestItem();
    }

}
