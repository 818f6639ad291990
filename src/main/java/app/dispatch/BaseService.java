/*
 * Abstract Android service base that only declares a mode constant of zero.
 */
package app.dispatch;

import android.app.Service;

public abstract class BaseService extends Service {
    public static final int DEFAULT_MODE = 0;
}
