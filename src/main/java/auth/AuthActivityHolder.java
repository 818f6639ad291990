/*
 * Holds a single AuthActivity reference in a final field set once at construction.
 */
package auth;

import com.tencent.tauth.AuthActivity;

/**
 * {@link AuthActivity}的包装器。
 */
public final class AuthActivityHolder
{
    public final AuthActivity activity;

    public AuthActivityHolder(AuthActivity activity)
    {
        this.activity = activity;
    }
}
