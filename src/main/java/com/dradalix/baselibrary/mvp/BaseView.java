package com.dradalix.baselibrary.mvp;

/**
 * The states a presenter reports to its screen. All three do nothing unless the screen overrides
 * them; the argument is a message (often a String) or null.
 */
public interface BaseView {

    default void showProgress() {
    }

    default void showContent(Object any) {
    }

    default void showError(Object any) {
    }
}
