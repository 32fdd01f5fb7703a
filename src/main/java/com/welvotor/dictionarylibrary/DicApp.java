package com.welvotor.dictionarylibrary;

import android.content.Context;

import com.welvotor.dictionarylibrary.entities.DaoMaster;
import com.welvotor.dictionarylibrary.entities.DaoSession;

import org.greenrobot.greendao.database.Database;

public class DicApp {

    public static final boolean ENCRYPTED = false;

    public static String secret = "YOUR_DB_SECRET";

    private DaoSession daoSession;

    private static final String DATABASE_NAME = "dic_vocabulary.sqlite";

    // Create DB: + DaoMaster.DevOpenHelper là class thực thi SQLiteOpenHelper.
    public DicApp(Context context){
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DATABASE_NAME);
        Database db = ENCRYPTED ? helper.getEncryptedReadableDb(secret) : helper.getWritableDb(); // Có mã hoá và không mã hoá DB.
        daoSession = new DaoMaster(db).newSession();  // sữ dụng daoMaster là instance đối tượng quản lý DB.

    }
    public DaoSession getDaoSession() {
        return daoSession;
    }
}
