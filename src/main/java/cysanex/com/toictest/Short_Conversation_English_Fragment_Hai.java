/*
 * Activity that, on creation, wraps the four _02 short-conversation fragments in a Pages adapter
 * and passes it to show_tabs with the titles Travel, Jobs, Food and Shopping.
 */
package cysanex.com.toictest;

import android.os.Bundle;

/**
 * Short conversations: travel, jobs, food, shopping.
 */
public class Short_Conversation_English_Fragment_Hai extends Tabs_Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each title matches, by position, the fragment listed at the same place.
        show_tabs(new Pages(getSupportFragmentManager(),
                new Short_Conversation_Fragment_Basic_02(),
                new Short_Conversation_Fragment_Basic_Tow_02(),
                new Short_Conversation_Fragment_Basic_Three_02(),
                new Short_Conversation_Fragment_Basic_For_02()),
                "Travel", "Jobs", "Food", "Shopping");
    }
}
