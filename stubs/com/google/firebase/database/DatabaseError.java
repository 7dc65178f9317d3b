// Stand-in for the Firebase Realtime Database client: a failed read, which the replacement never
// reports.
package com.google.firebase.database;

/**
 * Empty here; Firebase's DatabaseError carries getCode() and getMessage().
 */
public class DatabaseError {
}
