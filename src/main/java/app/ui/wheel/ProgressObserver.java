/*
 * Marker interface with no methods, so it places no requirement on implementers.
 */
package app.ui.wheel;

public interface ProgressObserver {

}
