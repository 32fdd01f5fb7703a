/*
 * Mutable holder for one speaking lesson's id, title, noi_dung text and audio link, with a plain
 * getter and setter per field and no checks.
 */
package cysanex.com.toictest;

/**
 * One speaking lesson.
 */
public class Speaking_Basic {
    /**
     * Until set, id reads as 0 and each String field reads as null.
     */
    private int id;
    private String title;
    private String noi_dung;
    private String link_audio;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNoi_dung() {
        return noi_dung;
    }

    public void setNoi_dung(String noi_dung) {
        this.noi_dung = noi_dung;
    }

    public String getLink_audio() {
        return link_audio;
    }

    public void setLink_audio(String link_audio) {
        this.link_audio = link_audio;
    }
}
