/*
 * Implements MainContract.ShellCatModel with no members, so it makes no requests of its own.
 */
package com.pelnemex.user.notold.modelsIm;

import com.pelnemex.user.notold.contract.MainContract;

public class ShellCatModelIm implements MainContract.ShellCatModel {
}
