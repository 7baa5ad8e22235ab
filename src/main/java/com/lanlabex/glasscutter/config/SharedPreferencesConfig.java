/*
 * Persists the annotated fields of a subclass into a private SharedPreferences file named after
 * the subclass's simple name, one key per field name. loadConfig reads each key and passes the
 * field's current value as the fallback, so defaults set in a constructor survive for absent keys.
 * saveConfig writes every annotated field back. Subclass setters change memory only, so callers
 * save explicitly, and a context must be set before either call.
 */
package com.lanlabex.glasscutter.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public abstract class SharedPreferencesConfig {
    private Context context;

    /**
     * Held only while saveConfig builds and applies an edit, so two saves on this instance don't
     * interleave; loadConfig does not take it.
     */
    private final Lock configLock = new ReentrantLock();

    public SharedPreferencesConfig() {

    }

    public SharedPreferencesConfig(Context context) {
        this.context = context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void loadConfig() {
        final SharedPreferences sharedPreferences = context.getSharedPreferences(this.getClass().getSimpleName(), Context.MODE_PRIVATE);
        // getDeclaredFields lists only this concrete class's fields, so annotated fields in an
        // intermediate superclass are neither loaded nor saved.
        final Field[] fields = this.getClass().getDeclaredFields();
        for (Field field : fields) {
            if (!field.isAnnotationPresent(SharedPreferencesField.class))
                continue;
            // The fields are private in the subclasses, so reflection must lift access checks
            // before reading or writing them.
            field.setAccessible(true);
            // Dispatch is by simple type name; a field of any type not listed here, such as double
            // or an object type, is silently skipped.
            final String typeName = field.getType().getSimpleName();
            try {
                switch (typeName) {
                    case "String":
                        field.set(this, sharedPreferences.getString(field.getName(), (String) field.get(this)));
                        break;
                    case "int":
                    case "Integer":
                        field.set(this, sharedPreferences.getInt(field.getName(), field.getInt(this)));
                        break;
                    case "boolean":
                    case "Boolean":
                        field.set(this, sharedPreferences.getBoolean(field.getName(), field.getBoolean(this)));
                        break;
                    case "long":
                    case "Long":
                        field.set(this, sharedPreferences.getLong(field.getName(), field.getLong(this)));
                        break;
                    case "float":
                    case "Float":
                        field.set(this, sharedPreferences.getFloat(field.getName(), field.getFloat(this)));
                        break;
                    case "Set<String>":
                        field.set(this, sharedPreferences.getStringSet(field.getName(), (Set<String>) field.get(this)));
                        break;
                }
            } catch (IllegalAccessException e) {
                // An access failure is printed and only that field is skipped; the loop goes on
                // with the rest.
                e.printStackTrace();
            }
        }
    }

    public void saveConfig() {
        configLock.lock();
        final SharedPreferences sharedPreferences = context.getSharedPreferences(this.getClass().getSimpleName(), Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        final Field[] fields = this.getClass().getDeclaredFields();
        for (Field field : fields) {
            if (!field.isAnnotationPresent(SharedPreferencesField.class))
                continue;
            field.setAccessible(true);
            final String typeName = field.getType().getSimpleName();
            try {
                switch (typeName) {
                    case "String":
                        editor.putString(field.getName(), (String) field.get(this));
                        break;
                    case "int":
                    case "Integer":
                        editor.putInt(field.getName(), field.getInt(this));
                        break;
                    case "boolean":
                    case "Boolean":
                        editor.putBoolean(field.getName(), field.getBoolean(this));
                        break;
                    case "long":
                    case "Long":
                        editor.putLong(field.getName(), field.getLong(this));
                        break;
                    case "float":
                    case "Float":
                        editor.putFloat(field.getName(), field.getFloat(this));
                        break;
                    case "Set<String>":
                        editor.putStringSet(field.getName(), (Set<String>) field.get(this));
                        break;
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // returning no success result.
        editor.apply();
        configLock.unlock();
    }
}
