/*
 * Matches ${name} placeholders and captures the non-empty name between the braces.
 */
package agent;

import java.util.regex.Pattern;

public abstract class PropertyPlaceholders {
	public final static Pattern PLACEHOLDER=Pattern.compile("\\$\\{([^\\}]+)\\}");
	 
}
