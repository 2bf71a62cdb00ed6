// Stand-in for ActiveAndroid's start: opens SQLite; a new database runs assets/migrations/1.sql.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public final class ActiveAndroid {

	private static SQLiteDatabase database;

	public static void initialize(final Context context) {
		database = new SQLiteOpenHelper(context, "Application.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				try (InputStream in = context.getAssets().open("migrations/1.sql")) {
					// Statements end with ";" at the end of a line.
					for (String sql : new Scanner(in, "UTF-8").useDelimiter("\\A").next().split(";\\s*\\n")) db.execSQL(sql);
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			}

			// Empty here; on a version rise ActiveAndroid runs the newer migration scripts.
			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		}.getWritableDatabase();
	}

	public static SQLiteDatabase getDatabase() {
		return database;
	}
}
