/*
 * Vibrates the device for 50 ms each time a step is reported through onStep; passValue does
 * nothing.
 */
package com.draratia.pedometer.runing.counter.distance.fitness;

import android.content.Context;
import android.os.Vibrator;

public class BuStep implements StepListener {
	private Context mContext;
    private Vibrator mVibrator;
	/**
	 * The Vibrator service is looked up once here and reused for every step.
	 */
	public BuStep(Context context) {
		mContext = context;
		 mVibrator = (Vibrator) mContext
                 .getSystemService(Context.VIBRATOR_SERVICE);
	}

	@Override
	public void onStep() {
		buzz();
		
	}

	@Override
	public void passValue() {
		
	}
	private void buzz()
    {
            mVibrator.vibrate(50);
    }

}
