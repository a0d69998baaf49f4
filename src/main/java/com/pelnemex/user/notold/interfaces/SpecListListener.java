/*
 * Single-method callback passing an int position, the same shape as AdapterListener.
 */
package com.pelnemex.user.notold.interfaces;

public interface SpecListListener {

    void position(int position);
}
