/*
 * Activity that, on creation, builds a Pages adapter over four short-conversation fragments and
 * hands it to show_tabs with the titles Dating, Restaurant, Sports and Safety.
 */
package cysanex.com.toictest;

import android.os.Bundle;

/**
 * Short conversations: dating, restaurant, sports, safety.
 */
public class Short_Conversation_English_Fragment extends Tabs_Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class setup runs first, before any tabs are attached.
        super.onCreate(savedInstanceState);
        // Titles are given in the same order as the fragments they label.
        show_tabs(new Pages(getSupportFragmentManager(),
                new Short_Conversation_Fragment_Basic(),
                new Short_Conversation_Fragment_Basic_Tow(),
                new Short_Conversation_Fragment_Basic_Three(),
                new Short_Conversation_Fragment_Basic_For()),
                "Dating", "Restaurant", "Sports", "Safety");
    }
}
