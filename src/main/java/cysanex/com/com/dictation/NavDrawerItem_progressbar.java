/*
 * Holds what one list row shows: a title, an icon resource id, a counter text and three visibility
 * flags, all fixed at construction, plus a header flag that can change later.
 */
package cysanex.com.com.dictation;

/**
 * A list row with an icon, a title, an optional counter and an optional progress bar.
 */
public class NavDrawerItem_progressbar {
    private String title;
    private int icon;
    private String count;
    private boolean isCounterVisible;
    private boolean isProgressVisible;
    private boolean isIconVisible;
    /**
     * Not set by the constructor, so every row starts as a non-header until setHeader(true).
     */
    private boolean header;

    /**
     * count is kept as given even when isCounterVisible is false.
     */
    public NavDrawerItem_progressbar(String title, int icon, boolean isIconVisible, boolean isCounterVisible,
                                     String count, boolean isProgressVisible) {
        this.title = title;
        this.icon = icon;
        this.isIconVisible = isIconVisible;
        this.isCounterVisible = isCounterVisible;
        this.count = count;
        this.isProgressVisible = isProgressVisible;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public String getCount() {
        return count;
    }

    public boolean getCounterVisibility() {
        return isCounterVisible;
    }

    public boolean getProgressVisibility() {
        return isProgressVisible;
    }

    public boolean getisioconVisible() {
        return isIconVisible;
    }

    public boolean getHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }
}
