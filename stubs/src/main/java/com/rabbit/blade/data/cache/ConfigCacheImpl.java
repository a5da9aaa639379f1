package com.rabbit.blade.data.cache;

import com.rabbit.blade.data.persistent.PropertyReader;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app framework's ConfigCacheImpl (not served): answers configuration keys from
 * the PropertyReader, caching each answer.
 */
public class ConfigCacheImpl {

    private final PropertyReader reader;
    private final Map<String, String> cache = new HashMap<>();

    public ConfigCacheImpl(PropertyReader reader) {
        this.reader = reader;
    }

    public String getConfig(String key) {
        if (!cache.containsKey(key)) {
            cache.put(key, reader.getProperty(key));
        }
        return cache.get(key);
    }
}
