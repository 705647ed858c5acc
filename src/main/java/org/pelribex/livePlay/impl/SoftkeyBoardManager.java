/*
 * Detects the soft keyboard opening, changing height and closing by watching window layout passes,
 * and reports each change to registered listeners. The constructor reads the navigation bar height
 * and registers this object as a global layout listener, so onGlobalLayout runs after every layout
 * of the view tree. Each pass compares the root view height with the visible display frame. A gap
 * above 500 pixels counts as the keyboard height. Opened state, the last height and a
 * navigation-hidden flag carry over between passes and feed the notification methods.
 */
package org.pelribex.livePlay.impl;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.dradalix.baselibrary.utils.AppTools;

import java.util.LinkedList;
import java.util.List;

public class SoftkeyBoardManager implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View activityRootView;
    private boolean isSoftKeyboardOpened;
    private int lastSoftKeyboardHeightInPx;
    private int navigationHeight;
    private final List<SoftKeyboardStateListener> listeners = new LinkedList<SoftKeyboardStateListener>();
    /**
     * Recomputed in onGlobalLayout from frame comparisons and passed to listeners with every open
     * event.
     */
    private boolean isNavigationHide = false;
    private int statusBar = 0;
    /**
     * Gap of the last open event, kept so a height change while already open fires another open
     * event.
     */
    private int softHeight = 0;

    public SoftkeyBoardManager(View activityRootView) {
        this(activityRootView, false);
    }

    public SoftkeyBoardManager(View contentView, boolean isSoftKeyboardOpened) {
        this.activityRootView = contentView;
        this.navigationHeight = AppTools.Companion.getNavigationBarHeight(contentView.getContext());
        this.isSoftKeyboardOpened = isSoftKeyboardOpened;
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }


    @Override
    public void onGlobalLayout() {
        final Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        statusBar = r.top;
        final int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
        // Example: root height 2000, frame top 60 and bottom 1100 give 2000 - 1040 = 960. That
        // exceeds 500, so it fires an open event with 960 when closed or when 960 differs from
        // softHeight. A gap of exactly 500 neither opens nor closes.
        if ((!isSoftKeyboardOpened && heightDiff > 500) || (isSoftKeyboardOpened && heightDiff > 500 && heightDiff != softHeight)) {
            softHeight = heightDiff;
            isSoftKeyboardOpened = true;
            notifyOnSoftKeyboardOpened(heightDiff, isNavigationHide);
        } else if (isSoftKeyboardOpened && heightDiff < 500) {
            isSoftKeyboardOpened = false;
            notifyOnSoftKeyboardClosed();
        }
        // With no keyboard-sized gap, a root-minus-frame difference equal to the status bar alone
        // marks the navigation bar as hidden.
        if (heightDiff <= statusBar) {
            if (!isSoftKeyboardOpened) {
                if (activityRootView.getHeight() - r.height() == statusBar) {
                    isNavigationHide = true;
                } else {
                    isNavigationHide = false;
                }
            } else {
                isNavigationHide = false;
            }
        }
        if (heightDiff == (statusBar + navigationHeight)) {
            if (activityRootView.getHeight() - r.height() == statusBar + navigationHeight
                    && isNavigationHide) {
                isNavigationHide = false;
            }
        }

    }

    public interface SoftKeyboardStateListener
    {
        void onSoftKeyboardOpened(int keyboardHeightInPx, boolean isNavigationHide);

        void onSoftKeyboardClosed();
    }

    public void setIsSoftKeyboardOpened(boolean isSoftKeyboardOpened)
    {
        this.isSoftKeyboardOpened = isSoftKeyboardOpened;
    }

    public boolean isSoftKeyboardOpened()
    {
        return isSoftKeyboardOpened;
    }

    public int getLastSoftKeyboardHeightInPx()
    {
        return lastSoftKeyboardHeightInPx;
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener)
    {
        listeners.add(listener);
    }

    public void removeSoftKeyboardStateListener(SoftKeyboardStateListener listener)
    {
        listeners.remove(listener);
    }

    private void notifyOnSoftKeyboardOpened(int keyboardHeightInPx, boolean isNavigationHide)
    {
        // Only set here, so getLastSoftKeyboardHeightInPx still returns the last opened height
        // after a close.
        this.lastSoftKeyboardHeightInPx = keyboardHeightInPx;
        for (SoftKeyboardStateListener listener : listeners)
        {
            // Null listeners that were added are skipped instead of being called.
            if (listener != null)
            {
                listener.onSoftKeyboardOpened(keyboardHeightInPx, isNavigationHide);
            }
        }
    }

    private void notifyOnSoftKeyboardClosed()
    {
        for (SoftKeyboardStateListener listener : listeners)
        {
            if (listener != null)
            {
                listener.onSoftKeyboardClosed();
            }
        }
    }
}
