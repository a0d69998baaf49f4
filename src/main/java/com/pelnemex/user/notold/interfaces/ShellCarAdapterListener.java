package com.pelnemex.user.notold.interfaces;

public interface ShellCarAdapterListener {

    /**
     * Two title indices arrive together; implementers override the method as it is named, postion.
     */
    void postion(int lastTitle, int twoTitle);

}
