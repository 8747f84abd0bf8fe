package com.google.firebase.database;

/** Stand-in for a Realtime Database error; the in-memory tree never fails a read. */
public class DatabaseError {
}
