/*
 * Single-method callback that hands an int position to its implementer.
 */
package com.pelnemex.user.notold.interfaces;

public interface AdapterListener {

    void position(int position);
}
