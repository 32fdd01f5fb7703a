/*
 * Holds five strings with plain getters and setters: an app status, a version, the title and link
 * of a promoted app, and a link to a replacement app. Nothing here parses or checks them, and each
 * stays null until its setter runs.
 */
package cysanex.com.com.param;

/**
 * What the app-status server says: the app's status, the promoted app, and the app that replaces this one.
 */
public class Param_App {
    private String status_app;
    private String version;
    private String title_app_quang_cao_1;
    private String link_app_quang_cao_1;
    private String link_app_replace;

    public String getStatus_app() {
        return status_app;
    }

    public void setStatus_app(String status_app) {
        this.status_app = status_app;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTitle_app_quang_cao_1() {
        return title_app_quang_cao_1;
    }

    public void setTitle_app_quang_cao_1(String title_app_quang_cao_1) {
        this.title_app_quang_cao_1 = title_app_quang_cao_1;
    }

    public String getLink_app_quang_cao_1() {
        return link_app_quang_cao_1;
    }

    public void setLink_app_quang_cao_1(String link_app_quang_cao_1) {
        this.link_app_quang_cao_1 = link_app_quang_cao_1;
    }

    public String getLink_app_replace() {
        return link_app_replace;
    }

    public void setLink_app_replace(String link_app_replace) {
        this.link_app_replace = link_app_replace;
    }
}
