package navigator;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Supplies the titles and the indicator of a TabNavigator. */
public abstract class NavigatorAdapter {
    private final List<Runnable> observers = new ArrayList<>();

    public abstract int getCount();

    public abstract PagerTitleView getTitleView(Context context, int index);

    public abstract PagerIndicator getIndicator(Context context);

    /** Rebuilds the navigators that show this adapter. */
    public final void notifyDataSetChanged() {
        for (Runnable observer : new ArrayList<>(observers)) observer.run();
    }

    final void registerObserver(Runnable observer) {
        observers.add(observer);
    }

    final void unregisterObserver(Runnable observer) {
        observers.remove(observer);
    }
}
