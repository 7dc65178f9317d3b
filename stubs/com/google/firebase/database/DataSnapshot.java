// Stand-in for the Firebase Realtime Database client: the data at one path of the JSON tree.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds no key or reference, unlike Firebase's DataSnapshot, which offers getKey() and getRef().
 */
public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /**
     * The children in the database's key order: integer keys first, by value, then the others.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (JsonElement child : childMap().values()) {
            children.add(new DataSnapshot(child));
        }
        return children;
    }

    JsonElement child(String key) {
        JsonElement child = childMap().get(key);
        return child == null ? JsonNull.INSTANCE : child;
    }

    private Map<String, JsonElement> childMap() {
        Map<String, JsonElement> children = new TreeMap<>((a, b) -> {
            Long x = integerKey(a), y = integerKey(b);
            if (x != null && y != null) {
                return x.compareTo(y);
            }
            return x != null ? -1 : y != null ? 1 : a.compareTo(b);
        });
        if (this.value.isJsonObject()) {
            children.putAll(this.value.getAsJsonObject().asMap());
        } else if (this.value.isJsonArray()) {
            JsonArray array = this.value.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                if (!array.get(i).isJsonNull()) {
                    children.put(String.valueOf(i), array.get(i));
                }
            }
        }
        return children;
    }

    private static Long integerKey(String key) {
        try {
            long n = Long.parseLong(key);
            return n == (int) n && key.equals(String.valueOf(n)) ? n : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The data mapped onto the class by its field names; null where there is none.
     */
    public <T> T getValue(Class<T> valueType) {
        return new Gson().fromJson(this.value, valueType);
    }
}
