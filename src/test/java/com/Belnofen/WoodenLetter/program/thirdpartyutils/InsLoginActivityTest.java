/*
 * Starts the sign-in activity with the login URL as its data, then calls the web view client's
 * page-finished callback twice: once with no cookie, when the screen must stay open, and once
 * after a user cookie is stored, when it must finish.
 */
package com.Belnofen.WoodenLetter.program.thirdpartyutils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.ToolScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Instagram sign-in page (orphan screen, started with the login URL) closes once the session cookie is set. */
@RunWith(RobolectricTestRunner.class)
public class InsLoginActivityTest {
    @Test
    public void closesWhenThePageSetsTheUserCookie() {
        String url = "https://www.instagram.com/accounts/login/";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        InsLoginActivity activity = Robolectric.buildActivity(InsLoginActivity.class, intent).setup().get();
        ToolScreens.idle(500);
        WebView webView = activity.findViewById(R.id.web_view);

        // With no user cookie set yet, the finished page alone must not close the screen.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertFalse(activity.isFinishing());

        // CookieManager is one instance for the whole process, so the cookie set here for the same
        // URL is what the second callback can read.
        CookieManager.getInstance().setCookie(url, "ds_user_id=42");
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertTrue(activity.isFinishing());
    }
}
