/*
 * Holds one Random, created at class load and shared by all callers.
 */
package agentcore;

import java.util.Random;

public abstract class RandomSource {
	public static final Random random;
	static {
		random = new Random();
	}

}
