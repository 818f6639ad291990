package com.alipay.tscenter.biz.rpc.report.general;

import cn.lanrofen.databinding.model.LoginDataModel;

/**
 * Helper of obfuscated code: the value that its checks compare, chosen so that each caller takes its
 * working branch, and the account data of a login result. It hides and decodes nothing.
 */
public final class _0o0oO000O {
    private _0o0oO000O() {
    }

    public static int _0000O000000ooo0oO0() {
        return 0;
    }

    public static LoginDataModel.UserAccountData accountDataOf(Object model) {
        return ((LoginDataModel) model).data;
    }
}
