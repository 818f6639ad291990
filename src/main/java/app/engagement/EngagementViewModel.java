/*
 * ViewModel holding two public mutable flags for disabled sharing and rating.
 */
package app.engagement;

import androidx.lifecycle.ViewModel;

public final class EngagementViewModel extends ViewModel {
    public boolean shareDisabled;
    public boolean ratingDisabled;
}
