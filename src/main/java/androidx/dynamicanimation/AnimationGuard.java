package androidx.dynamicanimation;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class AnimationGuard {
    private AnimationGuard() {
    }

    public static int getFlag() {
        return 1;
    }
}
