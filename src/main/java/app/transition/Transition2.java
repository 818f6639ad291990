package app.transition;

import com.bumptech.glide.request.transition.Transition;

/** The transition with which a loaded image resource is handed to its target. */
public interface Transition2<R> extends Transition<R> {
}
