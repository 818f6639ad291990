/*
 * Holds a provider id plus icon and name ints, which the constructor leaves at zero.
 */
package com.Belnofen.WoodenLetter.activitys.user.membersub;

import androidx.annotation.Keep;

@Keep
public class ProviderBean {
    int icon;
    int name;

    String providerId;

    public ProviderBean(String providerId) {
        this.providerId = providerId;
    }
}
