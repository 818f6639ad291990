package sdk.ui;

/** Base of the objects that a sign-in dialog registers for its page's script (JsBridge). */
public class PlotState {
}
