package com.google.firebase.database;

import androidx.annotation.NonNull;

/** Stand-in for the Realtime Database's listener: gets the data at a location, or the error. */
public interface ValueEventListener {
    void onDataChange(@NonNull DataSnapshot snapshot);

    void onCancelled(@NonNull DatabaseError error);
}
