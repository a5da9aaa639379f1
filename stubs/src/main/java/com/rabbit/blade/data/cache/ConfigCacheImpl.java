package com.rabbit.blade.data.cache;

import com.rabbit.blade.data.persistent.PropertyReader;

/**
 * Stand-in for the app framework's ConfigCacheImpl (not served): answers configuration keys from
 * the PropertyReader.
 */
public class ConfigCacheImpl {

    private final PropertyReader reader;

    public ConfigCacheImpl(PropertyReader reader) {
        this.reader = reader;
    }

    public String getConfig(String key) {
        return reader.getProperty(key);
    }
}
