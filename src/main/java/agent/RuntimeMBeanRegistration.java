package agent;

import java.lang.management.ManagementFactory;
import java.util.concurrent.Callable;

import javax.management.InstanceAlreadyExistsException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectName;
import javax.management.StandardMBean;

/**
 * Registration of {@link agent.PermissionRequest} on the {@link MBeanServer}
 * platform instance.
 */
public final class RuntimeMBeanRegistration implements Callable<Object> {

	public final MBeanServer mBeanServer;
	public final ObjectName objectName;

	/**
	 * Creates a new registration. {@link agent.PermissionRequest}
	 * instance is registered in MBeanServer with name "org.jacoco:type=Runtime"
	 * 
	 * @param runtime
	 *            Runtime instance to register
	 */
	public RuntimeMBeanRegistration(final PermissionRequest runtime) throws InstanceAlreadyExistsException,
			MBeanRegistrationException, MalformedObjectNameException, NotCompliantMBeanException {
		this.mBeanServer = ManagementFactory.getPlatformMBeanServer();
		this.objectName = new ObjectName("org.jacoco:type=Runtime");

		// A second registration under the same name throws InstanceAlreadyExistsException, so only
		// one runtime per platform server.
		mBeanServer.registerMBean(new StandardMBean(runtime, mbean.AgentMarker.class), objectName);
	}

	/**
	 * Unregisters {@link agent.PermissionRequest} MBean. Failures are
	 * rethrown unchecked.
	 */
	public final void unregister() {
		try {
			mBeanServer.unregisterMBean(objectName);
		} catch (Throwable thrown) {
			// Checked JMX exceptions, such as InstanceNotFoundException on a repeated unregister,
			// escape undeclared.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * @see #unregister()
	 */
	@Override
	public final Object call() {
		unregister();
		return null;
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased, so the original throwable propagates unchanged; the return type only
		// lets callers write throw.
		throw (T) thrown;
	}

}
