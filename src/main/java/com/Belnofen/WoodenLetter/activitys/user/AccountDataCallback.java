/*
 * Single-method callback interface that passes an AccountDataModel to a listener.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import cn.lanrofen.databinding.model.AccountDataModel;

public interface AccountDataCallback {
    void onAccountData(AccountDataModel accountData);
}
