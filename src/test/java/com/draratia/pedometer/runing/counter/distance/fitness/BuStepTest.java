/*
 * Checks under Robolectric that a single BuStep.onStep call asks the system vibrator for a 50
 * millisecond vibration, reading the duration back from the vibrator's shadow.
 */
package com.draratia.pedometer.runing.counter.distance.fitness;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuStepTest {

    @Test
    public void eachStepVibratesFor50Milliseconds() {
        Context context = RuntimeEnvironment.getApplication();
        new BuStep(context).onStep();
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // The shadow records the requested duration, so this fails if onStep never vibrated.
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
    }
}
