package ui.listeners;

/** A menu whose items can be selected. */
public interface ItemMenu {
}
