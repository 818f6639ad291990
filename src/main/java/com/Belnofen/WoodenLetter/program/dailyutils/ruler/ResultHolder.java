/*
 * Keeps one ViewUtils instance in a final field and adds no behaviour.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler;

import session.token.ViewUtils;

public final class ResultHolder {
    public final ViewUtils delegate;

    public ResultHolder(final ViewUtils delegate) {
        this.delegate = delegate;
    }
}
