/*
 * Stand-in for LitePal's base model, which no registry serves: written from this app's callers.
 * save() stores the object's fields in an SQLite table named after its class, in litepal.db.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePalApplication;

/** A model whose fields save() stores as one row; a field named id holds the row's id. */
public class LitePalSupport {

    /**
     * Fixed here, with version 1 in Helper; LitePal itself takes the database name and version
     * from litepal.xml.
     */
    private static final String DATABASE = "litepal.db";

    private transient long baseObjId;

    /** Inserts the row, or updates it once it has been saved. */
    public boolean save() {
        String table = getClass().getSimpleName().toLowerCase();
        Field idField = null;
        ContentValues values = new ContentValues();
        StringBuilder create = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        try {
            for (Field field : fields()) {
                if (field.getName().equalsIgnoreCase("id")) {
                    idField = field;
                    continue;
                }
                Class<?> type = field.getType();
                Object value = field.get(this);
                String sqlType;
                if (type == double.class || type == float.class) {
                    sqlType = "REAL";
                    values.put(field.getName(), ((Number) value).doubleValue());
                } else if (type == int.class || type == long.class || type == short.class) {
                    sqlType = "INTEGER";
                    values.put(field.getName(), ((Number) value).longValue());
                } else if (type == boolean.class) {
                    sqlType = "INTEGER";
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else {
                    sqlType = "TEXT";
                    values.put(field.getName(), value == null ? null : value.toString());
                }
                create.append(", ").append(field.getName()).append(' ').append(sqlType);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        create.append(')');
        Context context = LitePalApplication.getContext();
        try (SQLiteOpenHelper helper = new Helper(context); SQLiteDatabase db = helper.getWritableDatabase()) {
            db.execSQL(create.toString());
            if (baseObjId > 0) {
                return db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) == 1;
            }
            baseObjId = db.insert(table, null, values);
        }
        try {
            if (idField != null && idField.getType() == long.class) {
                idField.setLong(this, baseObjId);
            } else if (idField != null && idField.getType() == int.class) {
                idField.setInt(this, (int) baseObjId);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return baseObjId > 0;
    }

    /** The instance fields of the model's own classes. */
    private List<Field> fields() {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = getClass(); c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, DATABASE, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        /**
         * Does nothing in this stub, so a table made by an earlier save keeps its columns; LitePal
         * itself alters its tables when the version in litepal.xml rises.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
