/*
 * Wraps one private SharedPreferences file for strings, booleans and whole Serializable objects;
 * each put commits at once and reports success. Objects go through ObjectOutputStream and then
 * Base64 so they fit a string entry, and getBean reverses both steps; every instance reads and
 * writes the same file.
 */
package com.pelnemex.user.notold.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 本地存储: SharedPreferences. Beans are kept as Base64 of their Java serialization, so they come
 * back as the class that was stored; the put methods return the result of commit.
 */
public class DataStorageUtils {

    private static final String NAME = "notold_data";
    private SharedPreferences preferences;

    public DataStorageUtils(Context context) {
        // The same name is used each time, so separate instances share entries; MODE_PRIVATE keeps
        // the file to this app.
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    //存储对象
    public boolean putBean(String key, Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            // commit writes synchronously and returns whether it succeeded; decoding must use the
            // same Base64.DEFAULT flag.
            return preferences.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).commit();
        } catch (Exception e) {
            e.printStackTrace();
            // Reached when the object or anything it references is not Serializable; nothing is
            // written.
            return false;
        }
    }

    //获取对象, 没有时为null
    public Object getBean(String key) {
        String value = preferences.getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            // A stored class that changed incompatibly, or a value not written by putBean, lands
            // here and reads as null, the same as a missing key.
            return null;
        }
    }

    public boolean putString(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    //没有时为null
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public boolean putBoolean(String key, boolean value) {
        return preferences.edit().putBoolean(key, value).commit();
    }

    //没有时为false
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean remove(String key) {
        return preferences.edit().remove(key).commit();
    }
}
