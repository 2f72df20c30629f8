package com.draratia.pedometer.runing.counter.distance.fitness.preferences;

import android.app.Activity;

/**
 * Base Activity of the chart screens such as History.
 */
public class DemoBase extends Activity {
}
