package errors;

/** A label could not be read. */
public class LabelReadException extends Exception {
}
