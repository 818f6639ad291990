package app.collect2;

import java.util.List;

/** The user's favourite tools, by tool id. */
public interface CollectRepository {
    List<Integer> getItems();

    boolean hasItems();
}
