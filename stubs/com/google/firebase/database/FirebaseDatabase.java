// Stand-in for the Firebase Realtime Database client, whose server can't be had here: it reads the
// database tree from the JSON export named by the system property firebase.database.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    /**
     * No path check here, unlike Firebase, which rejects invalid characters.
     */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
