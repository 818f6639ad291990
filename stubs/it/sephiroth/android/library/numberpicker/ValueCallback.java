// Stand-in for the numberpicker library's value callback (it.sephiroth.android.library.numberpicker,
// not served here): receives each new value; the app passes it as a lambda.
package it.sephiroth.android.library.numberpicker;

public interface ValueCallback {
    void invoke(int value);
}
