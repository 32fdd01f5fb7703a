package com.welvotor.dictionarylibrary.entities;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Vocabulary {
    @Id
    private Long id;
    private String word;
    private String en_uk_pron;
    private String en_us_pron;
    private String en_us_mp3;
    private boolean favorite;

    @Generated
    public Vocabulary(Long id, String word, String en_uk_pron, String en_us_pron, String en_us_mp3,
            boolean favorite) {
        this.id = id;
        this.word = word;
        this.en_uk_pron = en_uk_pron;
        this.en_us_pron = en_us_pron;
        this.en_us_mp3 = en_us_mp3;
        this.favorite = favorite;
    }

    @Generated
    public Vocabulary() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getWord() {
        return this.word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getEn_uk_pron() {
        return this.en_uk_pron;
    }

    public void setEn_uk_pron(String en_uk_pron) {
        this.en_uk_pron = en_uk_pron;
    }

    public String getEn_us_pron() {
        return this.en_us_pron;
    }

    public void setEn_us_pron(String en_us_pron) {
        this.en_us_pron = en_us_pron;
    }

    public String getEn_us_mp3() {
        return this.en_us_mp3;
    }

    public void setEn_us_mp3(String en_us_mp3) {
        this.en_us_mp3 = en_us_mp3;
    }

    public boolean getFavorite() {
        return this.favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
