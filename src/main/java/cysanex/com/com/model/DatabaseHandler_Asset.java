package cysanex.com.com.model;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * A database the app ships as an SQL script asset: createDataBase() builds it from the script
 * the first time, openDataBase() opens it. The constructor only keeps the context, since
 * activities build their handlers before a context is attached.
 */
public class DatabaseHandler_Asset {
    protected final Context context;
    private final String name;
    protected SQLiteDatabase db;

    public DatabaseHandler_Asset(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public void createDataBase() throws IOException {
        File path = context.getDatabasePath(name);
        // An existing file is never rebuilt, so a changed script asset does not reach a database
        // that already exists.
        if (path.exists()) return;
        // The databases directory may not exist on first run, and openOrCreateDatabase needs it.
        path.getParentFile().mkdirs();
        InputStream in = context.getAssets().open(name + ".sql");
        ByteArrayOutputStream script = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // The whole script is held in memory before any statement runs.
        for (int n; (n = in.read(buffer)) > 0; ) script.write(buffer, 0, n);
        in.close();
        SQLiteDatabase created = SQLiteDatabase.openOrCreateDatabase(path, null);
        // The script runs in one transaction, so either every statement applies or none does.
        created.beginTransaction();
        boolean built = false;
        try {
            // Statements must end with a semicolon and a LF. With CRLF line ends the script would
            // not split. Blank pieces between separators are skipped.
            for (String statement : script.toString("UTF-8").split(";\n")) {
                if (statement.trim().length() > 0) created.execSQL(statement);
            }
            created.setTransactionSuccessful();
            built = true;
        } finally {
            created.endTransaction();
            created.close();
            // a script that failed leaves no empty database behind, so the next open builds it again
            if (!built) SQLiteDatabase.deleteDatabase(path);
        }
    }

    public void openDataBase() throws SQLException {
        // Has no create flag, so createDataBase must have run first.
        db = SQLiteDatabase.openDatabase(context.getDatabasePath(name).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    public void close() {
        // Does nothing if openDataBase was never called.
        if (db != null) db.close();
    }
}
