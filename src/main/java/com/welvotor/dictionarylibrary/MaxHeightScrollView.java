/*
 * A ScrollView whose height can be capped: once maxHeight is zero or more, onMeasure replaces the
 * parent's height spec with an AT_MOST bound built from maxHeight via ViewUtils.convertDpToPx, so
 * shorter content keeps its own height and taller content scrolls inside the cap.
 */
package com.welvotor.dictionarylibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class MaxHeightScrollView extends ScrollView {
    public MaxHeightScrollView(Context context) {
        super(context);
    }
    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public MaxHeightScrollView(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
    }
    /**
     * -1 means no cap, and any value above -1, including 0, turns the cap on.
     */
    int maxHeight = -1;
    public void setMaxHeight(int maxHeight)
    {
        this.maxHeight = maxHeight;
    }
    public int getMaxHeight()
    {
        return maxHeight;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec;
        if (maxHeight > -1) {
            // The parent's height spec is dropped entirely here, so the cap is used even if the
            // parent offered less or more room.
            heightSpec = View.MeasureSpec.makeMeasureSpec(ViewUtils.convertDpToPx(maxHeight), View.MeasureSpec.AT_MOST);
        } else {
            heightSpec = heightMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
