/*
 * Contract with two no-argument callbacks that every step listener must implement.
 */
package com.draratia.pedometer.runing.counter.distance.fitness;

/**
 * Receives step events; BuStep is the listener that vibrates on each step.
 */
public interface StepListener {

	public void onStep();

	public void passValue();
}
