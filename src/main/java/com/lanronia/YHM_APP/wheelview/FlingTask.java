/*
 * Runs one step of a fling on a WheelView per timer tick. The first run caps the starting speed to
 * ±2000. Each run moves totalScrollY by a hundredth of the speed, then brings the speed 20 closer
 * to zero. Once the speed is 20 or less in magnitude it cancels the scroll and posts message 2000;
 * otherwise it posts message 1000.
 */
package com.lanronia.YHM_APP.wheelview;

import java.util.TimerTask;

final class FlingTask extends TimerTask {

	final WheelView wheelView;

	/**
	 * Holds the sentinel until the first run, which replaces it with the capped starting speed.
	 */
	float velocity = INVALID_VALUE;

	final float initialVelocity;

	private static final float INVALID_VALUE = Integer.MAX_VALUE;

	FlingTask(WheelView wheelView, float initialVelocity) {
		this.wheelView = wheelView;
		this.initialVelocity = initialVelocity;
	}

	@Override
	public final void run() {
		if (velocity == INVALID_VALUE) {
			if (Math.abs(initialVelocity) > 2000) {

				if (initialVelocity > 0) {
					velocity = 2000;
				} else {
					velocity = -2000;
				}
			} else {
				velocity = initialVelocity;
			}
		}

		if (Math.abs(velocity) >= 0 && Math.abs(velocity) <= 20) {
			wheelView.cancelScroll();
			wheelView.handler.sendEmptyMessage(2000);
			return;
		}

		// Step distance is a hundredth of the speed: 2000 moves 20 pixels.
		int step = (int) ((velocity * 10) / 1000);

		wheelView.totalScrollY -= step;
		// Without looping, the offset is clamped to the range between the first and last item.
		// Setting the speed to ±40 there means that after the decay of 20 it is down to 20, so the
		// next run ends the fling.
		if (!wheelView.isLoop) {
			float itemHeight = wheelView.itemHeight;
			if (wheelView.totalScrollY <= (int) (-wheelView.initPosition * itemHeight)) {
				velocity = 40;
				wheelView.totalScrollY = (int) (-wheelView.initPosition * itemHeight);
			} else if (wheelView.totalScrollY >= (int) ((wheelView.items.size() - 1 - wheelView.initPosition) * itemHeight)) {
				wheelView.totalScrollY = (int) ((wheelView.items.size() - 1 - wheelView.initPosition) * itemHeight);
				velocity = -40;
			}
		}
		// From 2000 the speed drops 2000, 1980, … 40, so 99 moving ticks run before 20 stops it.
		if (velocity < 0) {
			velocity += 20;
		} else {
			velocity -= 20;
		}
		wheelView.handler.sendEmptyMessage(1000);
	}
}
