package async;

/** Marks the screen that receives a finished crop. */
public interface ImageCompleteListener {
}
