package com.rabbit.blade.data.persistent;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the app framework's PropertyReader (not served): reads the app's
 * assets/config.properties.
 */
public class PropertyReader {

    private final Properties properties = new Properties();

    public PropertyReader(Context context) {
        try (InputStream in = context.getAssets().open("config.properties")) {
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("assets/config.properties can not be read", e);
        }
    }

    public String getProperty(String key) {
        return properties.getProperty(key);
    }
}
