/*
 * Callback that receives a single word to translate; implementers decide what happens with it.
 */
package com.welvotor.dictionarylibrary;

public interface TranslateWordListenner {
    public void translateWord(String word);
}
