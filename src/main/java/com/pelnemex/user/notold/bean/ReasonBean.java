package com.pelnemex.user.notold.bean;

import java.io.Serializable;

/**
 * A refund reason row (the list is declared but holds none yet).
 */
public class ReasonBean implements Serializable {

}
