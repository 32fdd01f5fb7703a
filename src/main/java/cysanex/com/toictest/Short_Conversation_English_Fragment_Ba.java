/*
 * Activity that, on creation, wraps the four _03 short-conversation fragments in a Pages adapter
 * and passes it to show_tabs with the titles Housing, Election, Health and Entertainment.
 */
package cysanex.com.toictest;

import android.os.Bundle;

/**
 * Short conversations: housing, election, health, entertainment.
 */
public class Short_Conversation_English_Fragment_Ba extends Tabs_Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each title matches, by position, the fragment listed at the same place.
        show_tabs(new Pages(getSupportFragmentManager(),
                new Short_Conversation_Fragment_Basic_03(),
                new Short_Conversation_Fragment_Basic_Tow_03(),
                new Short_Conversation_Fragment_Basic_Three_03(),
                new Short_Conversation_Fragment_Basic_For_03()),
                "Housing", "Election", "Health", "Entertainment");
    }
}
