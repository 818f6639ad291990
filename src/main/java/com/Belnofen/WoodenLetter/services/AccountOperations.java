/*
 * Account contract in which withAccount and reset both return an AccountOperations, so calls can
 * be chained, and isActive reports a yes-or-no state.
 */
package com.Belnofen.WoodenLetter.services;

import cn.lanrofen.databinding.model.AccountDataModel;

public interface AccountOperations {

    AccountOperations reset();

    boolean isActive();

    AccountOperations withAccount(AccountDataModel.AccountData data);
}
