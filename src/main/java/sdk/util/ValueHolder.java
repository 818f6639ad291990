/*
 * Mutable holder for a single AuthListener, null until assigned.
 */
package sdk.util;

import auth.AuthListener;

public final class ValueHolder {

    public AuthListener value;
}
