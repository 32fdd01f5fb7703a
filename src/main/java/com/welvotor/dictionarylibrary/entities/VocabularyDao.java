/*
 * Maps Vocabulary objects to rows of the VOCABULARY table for greenDAO. The Properties indexes,
 * the CREATE TABLE column order, the 1-based statement bindings and the 0-based cursor offsets all
 * follow the same order: id, word, three text fields, favorite. Because of that, a column added or
 * moved has to change in every one of these places at once.
 */
package com.welvotor.dictionarylibrary.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VOCABULARY".
 */
public class VocabularyDao extends AbstractDao<Vocabulary, Long> {

    /**
     * Used by greenDAO's generated SQL; the SQL here quotes the same name literally.
     */
    public static final String TABLENAME = "VOCABULARY";

    /**
     * Properties of entity Vocabulary.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position in reads. Only Id is the primary key, and
         * its column is "_id", not "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Word = new Property(1, String.class, "word", false, "WORD");
        public final static Property En_uk_pron = new Property(2, String.class, "en_uk_pron", false, "EN_UK_PRON");
        public final static Property En_us_pron = new Property(3, String.class, "en_us_pron", false, "EN_US_PRON");
        public final static Property En_us_mp3 = new Property(4, String.class, "en_us_mp3", false, "EN_US_MP3");
        public final static Property Favorite = new Property(5, boolean.class, "favorite", false, "FAVORITE");
    }

    public VocabularyDao(DaoConfig config) {
        super(config);
    }

    public VocabularyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement starts "CREATE TABLE IF NOT EXISTS", so running it
        // again on an existing table does nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"VOCABULARY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"WORD\" TEXT," + // 1: word
                "\"EN_UK_PRON\" TEXT," + // 2: en_uk_pron
                "\"EN_US_PRON\" TEXT," + // 3: en_us_pron
                "\"EN_US_MP3\" TEXT," + // 4: en_us_mp3
                "\"FAVORITE\" INTEGER NOT NULL );"); // 5: favorite
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VOCABULARY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Vocabulary entity) {
        // Clearing first matters because statements are reused: a null field skips its bind, and
        // without the clear it would keep the previous entity's value instead of binding NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Statement parameters are 1-based, so column 0 (id) binds at 1. A null id leaves it
            // unbound, and SQLite then assigns the rowid on insert.
            stmt.bindLong(1, id);
        }
        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(2, word);
        }
        String en_uk_pron = entity.getEn_uk_pron();
        if (en_uk_pron != null) {
            stmt.bindString(3, en_uk_pron);
        }
        String en_us_pron = entity.getEn_us_pron();
        if (en_us_pron != null) {
            stmt.bindString(4, en_us_pron);
        }
        String en_us_mp3 = entity.getEn_us_mp3();
        if (en_us_mp3 != null) {
            stmt.bindString(5, en_us_mp3);
        }
        // The favorite column is NOT NULL and always bound, true as 1 and false as 0.
        stmt.bindLong(6, entity.getFavorite() ? 1L : 0L);
    }

    /**
     * Same bindings as above, for the platform SQLiteStatement rather than greenDAO's wrapper.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Vocabulary entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(2, word);
        }
        String en_uk_pron = entity.getEn_uk_pron();
        if (en_uk_pron != null) {
            stmt.bindString(3, en_uk_pron);
        }
        String en_us_pron = entity.getEn_us_pron();
        if (en_us_pron != null) {
            stmt.bindString(4, en_us_pron);
        }
        String en_us_mp3 = entity.getEn_us_mp3();
        if (en_us_mp3 != null) {
            stmt.bindString(5, en_us_mp3);
        }
        stmt.bindLong(6, entity.getFavorite() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset lets the entity's columns start partway through a wider cursor, such as a join.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Vocabulary readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first, so NULL text comes back as null
        // rather than being converted by the cursor.
        Vocabulary entity = new Vocabulary( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // word
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // en_uk_pron
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // en_us_pron
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // en_us_mp3
            cursor.getShort(offset + 5) != 0 // favorite
        );
        return entity;
    }

    /**
     * Refills an existing entity in place instead of allocating a new one.
     */
    @Override
    public void readEntity(Cursor cursor, Vocabulary entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEn_uk_pron(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEn_us_pron(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEn_us_mp3(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFavorite(cursor.getShort(offset + 5) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(Vocabulary entity, long rowId) {
        // Copies the SQLite rowid into the entity, so one inserted with a null id afterwards holds
        // its new key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Vocabulary entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Vocabulary entity) {
        // An entity whose id is null counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
