/*
 * Final subclass of BaseComponent that adds no members of its own.
 */
package views;

import base.BaseComponent;

public final class AndroidAgentController extends BaseComponent {
}
