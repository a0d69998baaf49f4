package com.pelnemex.user.notold.interfaces;

public interface ShellCarAdapterListener {

    /**
     * A row's position and its order status, or an action code such as 30 for withdrawing an
     * appeal; implementers override the method as it is named, postion.
     */
    void postion(int position, int status);

}
