package cysanex.com.com.thuongdung;

import android.view.View;

import esl.Base_Story_esl;

/**
 * Helpers the screens share.
 */
public class Thuong_Dung {
    public void expand_view(View v) {
        Base_Story_esl.expand_view(v);
    }

    public void collapse_view(View v) {
        Base_Story_esl.collapse_view(v);
    }

    /** The pdf's file name for a lesson's audio link: its file name with the pdf extension. */
    public String get_name_pdf(String link_audio) {
        String name = link_audio.substring(link_audio.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return (dot > 0 ? name.substring(0, dot) : name) + ".pdf";
    }
}
