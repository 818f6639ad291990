package app.dispatch;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * AppCompatActivity whose action bar comes as a {@link SupportActionBar}.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private SupportActionBar supportActionBar;

    /** The current action bar wrapped, or null when the activity has none. */
    @Override
    public SupportActionBar getSupportActionBar() {
        ActionBar bar = super.getSupportActionBar();
        if (bar == null) return null;
        // setSupportActionBar replaces the bar, so the wrapper follows the current one.
        if (supportActionBar == null || supportActionBar.bar != bar) supportActionBar = new SupportActionBar(bar);
        return supportActionBar;
    }
}
