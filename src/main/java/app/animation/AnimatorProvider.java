package app.animation;

import android.animation.Animator;
import android.view.View;

/**
 * Provides {@link Animator} instances for a view.
 */
public interface AnimatorProvider {

    /**
     * Provides the appropriate {@link Animator} instances for the given view.
     *
     * @param view The view that will be animated
     * @return Array of {@link Animator} instances.
     */
    Animator[] createAnimators(View view);
}
