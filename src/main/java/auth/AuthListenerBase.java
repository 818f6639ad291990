package auth;

/**
 * {@link AuthListener}的抽象基类。
 */
public abstract class AuthListenerBase implements AuthListener
{
}
