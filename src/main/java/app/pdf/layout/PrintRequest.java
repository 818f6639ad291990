/*
 * Authority that stays valid only while the wrapped authority does and the clock still reads the
 * value taken at construction. Once any check fails or throws, expired is set and it reports false
 * from then on. A clock that throws in the constructor makes it invalid from the start.
 */
package app.pdf.layout;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PrintRequest implements Authority {
    public interface Clock { long current(); }

    private final Authority authority;
    private final Clock clock;
    private final long startTime;
    private final AtomicBoolean expired = new AtomicBoolean();

    public PrintRequest(Authority authority, Clock clock) {
        this.authority = authority;
        this.clock = clock;
        long current;
        try {
            current = clock.current();
        } catch (RuntimeException e) {
            expired.set(true);
            current = 0L;
        }
        startTime = current;
    }

    public void ensureValid() {
        if (!isValid()) {
            throw new CancelledException();
        }
    }

    public void expire() {
        expired.set(true);
    }

    @Override
    public boolean isValid() {
        if (expired.get()) {
            return false;
        }
        try {
            // The clock is read before and after the wrapped check, so a change during that check
            // also invalidates it.
            if (startTime == clock.current() && authority.isValid() && startTime == clock.current()) {
                return !expired.get();
            }
        } catch (RuntimeException ignored) {
        }
        expire();
        return false;
    }
}
