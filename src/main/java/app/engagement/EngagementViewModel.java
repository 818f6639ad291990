package app.engagement;

import androidx.lifecycle.o000O_2;

public final class EngagementViewModel extends o000O_2 {
    /**
     * Mutable flags, unlike the final fields held by EngagementState.
     */
    public boolean shareDisabled;
    public boolean ratingDisabled;
}
