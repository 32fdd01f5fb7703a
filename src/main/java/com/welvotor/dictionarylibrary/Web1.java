package com.welvotor.dictionarylibrary;

import android.view.View;

class Web1 implements View.OnLongClickListener {
    Web1(WebViewBase w) {
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
