package androidx.activity;

/**
 * Target type of DispatchRunnable's case 19. Nothing in the app creates one or posts that case,
 * so OooO00o has no report to run.
 */
public class OooOo_2 {
    public static void OooO00o(OooOo_2 holder) {
    }
}
