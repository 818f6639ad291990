/*
 * Starts WhitenoiseAudioService through Robolectric and checks the foreground notification it
 * posts, its title and its two actions. A second start command carrying the stop action must then
 * make the service stop itself.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class WhitenoiseAudioServiceTest {
    @Test
    public void serviceShowsItsNotificationAndStopsOnTheStopAction() {
        // Create plus a first start command, with start id 1, is what makes the service post its
        // foreground notification.
        ServiceController<WhitenoiseAudioService> controller = Robolectric.buildService(WhitenoiseAudioService.class).create().startCommand(0, 1);
        WhitenoiseAudioService service = controller.get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("白噪音", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(2, notification.actions.length);
        // The same controller sends the stop action with start id 2, so the service instance that
        // was checked is the one that must stop.
        controller.withIntent(new Intent("com.Belnofen.WoodenLetter.whitenoise.ACTION_STOP")).startCommand(0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
