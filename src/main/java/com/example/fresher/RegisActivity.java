/*
 * Signs the user in with a Google account, trades the Google ID token for a Firebase credential,
 * and then opens MainActivity with the Firebase display name in the "USERNAME" extra. Control runs
 * from the button's click to signIn, which launches Google's sign-in screen; onActivityResult then
 * reads the chosen account, and firebaseAuthWithGoogle signs in to Firebase before
 * navigateToMainActivity runs. If Firebase already has a current user when the activity is
 * created, the button is never wired and the user goes straight to MainActivity.
 */
package com.example.fresher;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

public class RegisActivity extends AppCompatActivity {
    /**
     * Request code that matches the Google sign-in result to the intent started in signIn; results
     * with any other code are ignored.
     */
    private static final int RC_SIGN_IN = 9001;
    private FirebaseAuth mAuth;
    private GoogleSignInClient mGoogleSignInClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regis);
        this.mAuth = FirebaseAuth.getInstance();
        // requestIdToken with the web client ID is what makes account.getIdToken() return a token
        // that Firebase can accept; requestEmail adds the email scope.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(getString(R.string.default_web_client_id)).requestEmail().build();
        this.mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        // An existing Firebase session skips the sign-in button entirely, and
        // navigateToMainActivity finishes this activity in that case.
        if (this.mAuth.getCurrentUser() != null) {
            navigateToMainActivity();
        } else {
            findViewById(R.id.sign_in_button).setOnClickListener(v -> signIn());
        }
    }

    private void signIn() {
        Intent signInIntent = this.mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult(ApiException.class) rethrows a failed or cancelled Google sign-in as
                // ApiException, whose status code is shown in the toast.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                if (account != null) {
                    firebaseAuthWithGoogle(account.getIdToken());
                } else {
                    Toast.makeText(this, "Google Sign-In failed. Please try again.", Toast.LENGTH_SHORT).show();
                }
            } catch (ApiException e) {
                Toast.makeText(this, "Google Sign-In failed: " + e.getStatusCode(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void firebaseAuthWithGoogle(String idToken) {
        // The second argument is an access token; null is passed because only the ID token is
        // used.
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        // Passing the activity scopes the listener to it, so the callback is removed once the
        // activity stops.
        this.mAuth.signInWithCredential(credential).addOnCompleteListener(this, task -> {
            if (task.isSuccessful()) {
                navigateToMainActivity();
                return;
            }
            Toast.makeText(RegisActivity.this, "Authentication Failed: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Does nothing if no Firebase user is signed in; finish() takes this screen off the back stack
     * so Back does not return to sign-in.
     */
    private void navigateToMainActivity() {
        FirebaseUser user = this.mAuth.getCurrentUser();
        if (user != null) {
            String username = user.getDisplayName();
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("USERNAME", username);
            startActivity(intent);
            finish();
        }
    }
}
