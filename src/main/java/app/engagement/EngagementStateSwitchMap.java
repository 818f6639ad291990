/*
 * Abstract class with no members; it holds no state or behaviour.
 */
package app.engagement;

public abstract class EngagementStateSwitchMap {
}
