/*
 * Immutable value carrying an authorization error's code, message and detail, each set once by the
 * constructor.
 */
package auth;

/**
 * 授权错误信息。
 */
public final class AuthError
{
    /**
     * 错误码
     */
    public final int errorCode;

    /**
     * 错误描述
     */
    public final String errorMsg;

    /**
     * 错误的详细信息
     */
    public final String errorDetail;

    public AuthError(int errorCode, String errorMsg, String errorDetail)
    {
        this.errorMsg = errorMsg;
        this.errorCode = errorCode;
        this.errorDetail = errorDetail;
    }

    /**
     * Renders all three fields, e.g. "errorCode: -1, errorMsg: x, errorDetail: null"; a null
     * string prints as null.
     */
    @Override
    public final String toString()
    {
        return "errorCode: " + errorCode + ", errorMsg: " + errorMsg
                + ", errorDetail: " + errorDetail;
    }
}
