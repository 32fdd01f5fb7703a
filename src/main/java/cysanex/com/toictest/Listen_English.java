/*
 * A mutable bean of four strings, all null until set. The questions and answers are single strings
 * here, not lists.
 */
package cysanex.com.toictest;

/**
 * One listening test: its conversation, four questions with their options, and the answers.
 */
public class Listen_English {
    private String conversation;
    private String cauhoi;
    private String traloi;
    private String link_audio;

    public String getConversation() {
        return conversation;
    }

    public void setConversation(String conversation) {
        this.conversation = conversation;
    }

    public String getCauhoi() {
        return cauhoi;
    }

    public void setCauhoi(String cauhoi) {
        this.cauhoi = cauhoi;
    }

    public String getTraloi() {
        return traloi;
    }

    public void setTraloi(String traloi) {
        this.traloi = traloi;
    }

    public String getLink_audio() {
        return link_audio;
    }

    public void setLink_audio(String link_audio) {
        this.link_audio = link_audio;
    }
}
