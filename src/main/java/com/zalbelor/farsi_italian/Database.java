package com.zalbelor.farsi_italian;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Opens the dictionary shipped in assets, copied to the app's database path on first use. */
public class Database extends SQLiteOpenHelper {
  
  private static final String DB_NAME = "farsi_italian.db";
  private final Context myContext;
  
  public Database(Context context) {
    super(context, DB_NAME, null, 1);
    this.myContext = context;
  }
  
  /** Copies the shipped database to the database path when it isn't there yet. */
  public void createDataBase() throws IOException {
    File dbFile = myContext.getDatabasePath(DB_NAME);
    if (dbFile.exists())
      return;
    dbFile.getParentFile().mkdirs();
    InputStream in = myContext.getAssets().open(DB_NAME);
    OutputStream out = new FileOutputStream(dbFile);
    byte[] buffer = new byte[1024];
    int length;
    while ((length = in.read(buffer)) > 0) {
      out.write(buffer, 0, length);
    }
    out.close();
    in.close();
  }
  
  public void openDataBase() throws SQLException {
    getReadableDatabase();
  }
  
  // The shipped database already holds its tables and version.
  @Override
  public void onCreate(SQLiteDatabase db) {
  }
  
  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }
}
