package textsource;

/** Something that has a text. */
public interface TextSource {
    String getText();
}
