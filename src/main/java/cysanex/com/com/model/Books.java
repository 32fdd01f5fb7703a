/*
 * A mutable bean of seven string fields, each null until its setter runs, with row_id and id_story
 * held as strings rather than numbers. It has no constructor, equality or validation.
 */
package cysanex.com.com.model;

public class Books {
    private String row_id;
    private String title;
    private String link_img;
    private String thich;
    private String id_story;
    private String text;
    private String link_mp3;

    public String getRow_id() {
        return row_id;
    }

    public void setRow_id(String row_id) {
        this.row_id = row_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink_img() {
        return link_img;
    }

    public void setLink_img(String link_img) {
        this.link_img = link_img;
    }

    public String getThich() {
        return thich;
    }

    public void setThich(String thich) {
        this.thich = thich;
    }

    public String getId_story() {
        return id_story;
    }

    public void setId_story(String id_story) {
        this.id_story = id_story;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLink_mp3() {
        return link_mp3;
    }

    public void setLink_mp3(String link_mp3) {
        this.link_mp3 = link_mp3;
    }
}
