package com.Belnofen.WoodenLetter;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.view.View;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The web view as a phone places it. WebView hands its frame to its engine, and Robolectric's
 * engine does nothing there, so every web view kept a 0x0 frame whatever room its layout gave it;
 * a phone's engine takes the View's own step, which this shadow does too.
 */
@Implements(WebView.class)
public class LaidOutWebView extends ShadowWebView {
    @RealObject
    private WebView webView;

    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return reflector(Frame.class, webView).setFrame(left, top, right, bottom);
    }

    @ForType(View.class)
    interface Frame {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }
}
