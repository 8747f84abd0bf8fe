package com.google.firebase.auth;

/** Stand-in for the result of a Firebase sign-in; the signed-in user is FirebaseAuth's current user. */
public interface AuthResult {
}
