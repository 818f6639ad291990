/*
 * Loads agent settings once, when the class is initialised. Defaults come from the classpath
 * resource /jacoco-agent.properties if it is present, jacoco-agent.* system properties override
 * them, and ${...} placeholders are then resolved from system properties. The settings seed one
 * shared PermissionRequest, whose data becomes config, and getProbes reads class probes from it.
 */
package agent;

import coverage.MathUtils2;
import agentcore.AnnualReportSnapshot;
import com.Belnofen.WoodenLetter.program.dailyutils.WorkerThread;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.regex.Matcher;

public abstract class AgentConfig {
	public final static MathUtils2 config;
	
	
	static {
		Properties systemProperties = System.getProperties();
		Properties properties;
		Properties defaultProps = new Properties();
		InputStream in = AgentConfig.class
				.getResourceAsStream("/jacoco-agent.properties");
		if (in != null) {
			try {
				defaultProps.load(in);
			} catch (IOException e) {
				// A resource that exists but cannot be read aborts class initialisation.
				throw new RuntimeException(e);
			} finally {
				try {
					in.close();
				} catch (IOException e) {
					// ignore close failure
				}
			}
		}
		// Transform keys with jacoco-agent prefix
		for (Entry<Object, Object> entry : systemProperties.entrySet()) {
			String key = entry.getKey().toString();
			if (key.startsWith("jacoco-agent.")) {
				// For example, -Djacoco-agent.foo=1 is stored as foo=1 and replaces any resource
				// value for foo.
				defaultProps.put(key.substring("jacoco-agent.".length()),
						entry.getValue());
			}
		}
		// Process ${} placeholders
		for (Entry<Object, Object> entry : defaultProps.entrySet()) {
			String s = (String) entry.getValue();
			StringBuilder result = new StringBuilder();
			int start = 0;
			Matcher m = PropertyPlaceholders.PLACEHOLDER.matcher(s);
			// Copies the text between matches and substitutes each ${name}: with x=1, "a${x}b"
			// becomes "a1b", while an unknown ${y} is kept as it is.
			while (m.find()) {
				result.append(s.substring(start, m.start()));
				String value = systemProperties.getProperty(m.group(1));
				if (value == null) {
					value = m.group(0);
				}
				result.append(value);
				start = m.end();
			}
			result.append(s.substring(start));
			entry.setValue(result.toString());
		}
		properties = defaultProps;
		AnnualReportSnapshot snapshot = new AnnualReportSnapshot(properties);
		// Create the shared agent once and stop it on shutdown
		PermissionRequest agent;
		// The lock and the null check mean only the first caller creates and starts the agent, and
		// later callers reuse it.
		synchronized (PermissionRequest.class) {
			if (PermissionRequest.instance == null) {
				PermissionRequest created = new PermissionRequest();
				created.options = snapshot;
				created.data = new MathUtils2();
				created.startup();
				Runtime.getRuntime().addShutdownHook(new WorkerThread(10, created));
				PermissionRequest.instance = created;
			}
			agent = PermissionRequest.instance;
		}
		config=(MathUtils2) agent.data;
	}
	
	public static boolean[] getProbes(final int access, final long classid,
			final String name) {

		return config.getClassData(access, classid, name)
				.probes;

	}
 
}
