/*
 * Two view callbacks: notifyView passes a double value, and UpdateBall takes no arguments.
 */
package com.pelnemex.user.notold.interfaces;

public interface WaterInterface {

    void notifyView(double lv);

    void UpdateBall();
}
