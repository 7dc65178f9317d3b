// Stand-in for the Firebase Realtime Database client: a path in the tree of the JSON export named
// by the system property firebase.database (no such file: an empty database).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

public class DatabaseReference {
    private final String path;
    private final Set<ValueEventListener> listeners = new HashSet<>();

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Reads the path's data now and hands it to the listener on the main thread, unless the
     * listener has been removed by then.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        // The file is read once and the listener gets a single call, unlike Firebase, which calls
        // onDataChange again on every later change at the path.
        final DataSnapshot snapshot = new DataSnapshot(read());
        this.listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (DatabaseReference.this.listeners.contains(listener)) {
                    listener.onDataChange(snapshot);
                }
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        this.listeners.remove(listener);
    }

    private JsonElement read() {
        String file = System.getProperty("firebase.database");
        if (file == null || !Files.isRegularFile(Paths.get(file))) {
            return JsonNull.INSTANCE;
        }
        JsonElement node;
        try (Reader reader = Files.newBufferedReader(Paths.get(file))) {
            node = JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (String key : this.path.split("/")) {
            if (!key.isEmpty()) {
                node = new DataSnapshot(node).child(key);
            }
        }
        return node;
    }
}
