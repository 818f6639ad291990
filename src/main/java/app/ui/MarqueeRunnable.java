/*
 * Runnable for a marquee view: action 0 starts scrolling directly, and any other action posts the
 * view's scroll runnable to its handler.
 */
package app.ui;

import cn.lanrofen.view.MarqueeTextView;

public final class MarqueeRunnable implements Runnable {
    
    public final int actionType;
    public final MarqueeTextView marqueeView;
    
    public MarqueeRunnable(MarqueeTextView view, int action) {
        actionType = action;
        marqueeView = view;
    }
    
    private final void postScroll() {
        marqueeView.handler.post(marqueeView.scrollRunnable);
								// The flag is cleared right after posting, before the posted
								// runnable has run.
								marqueeView.delayFirstScroll = false;
        
    }
    
    private final void callStartScroll() {
        marqueeView.startScroll();
    }
    @Override
    public final void run() {
        switch (actionType) {
            case 0: callStartScroll(); break;
            default: postScroll(); break;
        }
    }
}
