/*
 * Single-method callback for a parameterless action, delivered through onAction.
 */
package app.ui;

public interface OnActionListener {
    void onAction();
}
