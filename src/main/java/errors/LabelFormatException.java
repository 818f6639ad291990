package errors;

/** A label was read but its text is not in the expected form. */
public class LabelFormatException extends Exception {
}
