package app.dispatch;

/** A task whose record (for the upload log) is written as JSON. */
public interface Task extends JsonWritable {
}
