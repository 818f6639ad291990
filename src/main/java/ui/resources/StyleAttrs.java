/*
 * Holds a one-element int array constant, exposed as ATTRS.
 */
package ui.resources;

public abstract class StyleAttrs {

	public static final int[] ATTRS = { 2130969158 };
}
