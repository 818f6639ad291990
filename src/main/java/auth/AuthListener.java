/*
 * Callback with one outcome method each for success, error and cancellation.
 */
package auth;

/**
 * 接收授权结果的回调接口。
 */
public interface AuthListener
{
    void onSuccess(Object o);

    void onError(AuthError error);

    void onCancel();
}
