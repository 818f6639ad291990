/*
 * Abstract class with no members; it holds no state or behaviour.
 */
package app.viewmodel;

public abstract class ViewModelStateSwitchMap {
}
