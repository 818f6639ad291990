/*
 * Empty PlotState subclass; WebDialog registers an instance under "sdk_js_if".
 */
package sdk.ui;

public final class JsBridge extends PlotState {
}
