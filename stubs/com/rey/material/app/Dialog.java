package com.rey.material.app;

import android.content.Context;

/**
 * Stand-in for the Material library's Dialog (its own needs appcompat's resources):
 * a platform Dialog with the library's chained setters.
 */
public class Dialog extends android.app.Dialog {
    public Dialog(Context context) {
        super(context);
    }

    public Dialog applyStyle(int resId) {
        // Applies the style to the dialog's theme, which only views inflated afterwards see. The
        // library instead reads the style's attributes into this dialog.
        getContext().getTheme().applyStyle(resId, true);
        return this;
    }

    public Dialog title(CharSequence title) {
        setTitle(title);
        return this;
    }

    public Dialog contentView(int layoutId) {
        setContentView(layoutId);
        return this;
    }

    /** The platform dialog keeps its own window animation. */
    public Dialog outAnimation(int animId) {
        return this;
    }

    public Dialog cancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }
}
