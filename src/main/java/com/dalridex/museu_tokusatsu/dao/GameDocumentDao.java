/*
 * Hands out a reference to a top-level collection, such as mainCategory, from the one shared
 * FirebaseDatabase.
 */
package com.dalridex.museu_tokusatsu.dao;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Access to the database collections.
 */
public class GameDocumentDao {
    public static DatabaseReference getDataBaseRef(String collection) {
        return FirebaseDatabase.getInstance().getReference(collection);
    }
}
