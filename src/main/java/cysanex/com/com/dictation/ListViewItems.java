/*
 * A mutable bean of eight string fields with no constructor, so every field is null until its
 * setter runs. Even row_id is kept as a String.
 */
package cysanex.com.com.dictation;

/**
 * One dictation or listening lesson; bang is the table it comes from.
 */
public class ListViewItems {
    private String row_id;
    private String tieu_de;
    private String text;
    private String link_mp3;
    private String link_image;
    private String thich;
    private String id_book;
    private String bang;

    public String getRow_id() {
        return row_id;
    }

    public void setRow_id(String row_id) {
        this.row_id = row_id;
    }

    public String getTieu_de() {
        return tieu_de;
    }

    public void setTieu_de(String tieu_de) {
        this.tieu_de = tieu_de;
    }

    /**
     * This pair breaks the pattern of the other accessors: it is get_text and set_text, not
     * getText and setText.
     */
    public String get_text() {
        return text;
    }

    public void set_text(String text) {
        this.text = text;
    }

    public String getLink_mp3() {
        return link_mp3;
    }

    public void setLink_mp3(String link_mp3) {
        this.link_mp3 = link_mp3;
    }

    public String getLink_image() {
        return link_image;
    }

    public void setLink_image(String link_image) {
        this.link_image = link_image;
    }

    public String getThich() {
        return thich;
    }

    public void setThich(String thich) {
        this.thich = thich;
    }

    public String getId_book() {
        return id_book;
    }

    public void setId_book(String id_book) {
        this.id_book = id_book;
    }

    public String getBang() {
        return bang;
    }

    public void setBang(String bang) {
        this.bang = bang;
    }
}
