/*
 * Generic two-way callback: onsuccess gets a result marked @NonNull, fail gets a string.
 */
package com.pelnemex.user.notold.interfaces;

import android.support.annotation.NonNull;

public interface CallBack<T> {

    void onsuccess(@NonNull T t);

    void fail(String set);
}
