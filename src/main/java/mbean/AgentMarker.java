/*
 * Empty interface that RuntimeMBeanRegistration uses as the MBean interface, so the MBean exposes
 * no operations.
 */
package mbean;

public interface AgentMarker {
}
