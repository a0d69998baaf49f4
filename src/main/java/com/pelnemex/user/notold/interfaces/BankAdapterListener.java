package com.pelnemex.user.notold.interfaces;

/**
 * Two-level variant where the position is a pair of group and child indices.
 */
public interface BankAdapterListener {


    /**
     * @param groupPosition 父条目
     * @param childPosition 子条目
     */
    void position(int groupPosition, int childPosition);

}
