package app.calculator;

/**
 * The listener type that SwipeTextView.setListener takes.
 */
public interface SwipeListener {
}
