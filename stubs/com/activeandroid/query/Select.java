// Stand-in for ActiveAndroid's Select: a Model's rows matching a WHERE clause.
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class Select {

	private Class<? extends Model> type;
	private String where;
	private String[] args;

	public Select from(Class<? extends Model> type) {
		this.type = type;
		return this;
	}

	public Select where(String clause, Object... values) {
		where = clause;
		args = new String[values.length];
		for (int i = 0; i < values.length; i++) args[i] = String.valueOf(values[i]);
		return this;
	}

	@SuppressWarnings("unchecked")
	public <T extends Model> List<T> execute() {
		String sql = "SELECT * FROM " + type.getAnnotation(Table.class).name() + " WHERE " + where;
		List<T> rows = new ArrayList<T>();
		try (Cursor cursor = ActiveAndroid.getDatabase().rawQuery(sql, args)) {
			while (cursor.moveToNext()) {
				T row = (T) type.getDeclaredConstructor().newInstance();
				for (Field field : type.getFields()) {
					Column column = field.getAnnotation(Column.class);
					if (column == null) continue;
					// Every column is read as text, so only String fields load; ActiveAndroid
					// converts each column to its field's type.
					field.set(row, cursor.getString(cursor.getColumnIndexOrThrow(column.name())));
				}
				rows.add(row);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		return rows;
	}
}
