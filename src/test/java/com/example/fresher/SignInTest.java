/*
 * Robolectric tests for the sign-in screen and the main screen. Each test starts from a signed-out
 * user and empty products, categories and userProducts roots via reset. signInAnswered drives
 * RegisActivity's sign-in button and feeds back a result Intent whose "idToken" extra the sign-in
 * code reads. idle runs the main looper so queued database and auth callbacks are delivered before
 * the asserts.
 */
package com.example.fresher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** Start, sign-in and the main screen, through the stand-ins of Google Sign-In and Firebase. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /** An ID token as Google Sign-In gives it: a JSON Web Token with the user's id and name. */
    static String idToken(String uid, String name) {
        // Segments use URL-safe Base64 without padding, as JWT does; the third segment is a fixed
        // word, not a computed signature.
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        // uid and name are inserted unescaped, so they must not contain quotes or backslashes or
        // the JSON breaks.
        String claims = "{\"sub\":\"" + uid + "\",\"name\":\"" + name + "\"}";
        return encoder.encodeToString("{\"alg\":\"RS256\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".signature";
    }

    /** Sign-in and the database are one per process, and Robolectric keeps them between tests. */
    static void reset(String uid) {
        // Signing out first means a test that passes null starts with no current user.
        FirebaseAuth.getInstance().signOut();
        for (String root : new String[]{"products", "categories", "userProducts"}) {
            FirebaseDatabase.getInstance().getReference(root).removeValue();
        }
        if (uid != null) {
            // The credential wraps a token built by idToken with the given uid, which
            // getCurrentUser().getUid() then reports, as the sign-in test asserts.
            FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(idToken(uid, "Ann"), null));
        }
    }

    static void idle() {
        // Runs the tasks posted to the main looper, so single-value listeners, task completions
        // and toasts arrive before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        reset(null);
    }

    /**
     * The click should start an activity for result; getNextStartedActivityForResult takes that
     * Intent, and receiveResult answers it as RESULT_OK with result, which may be null to act as a
     * cancel.
     */
    private static RegisActivity signInAnswered(Intent result) {
        RegisActivity activity = Robolectric.buildActivity(RegisActivity.class).setup().get();
        activity.findViewById(R.id.sign_in_button).performClick();
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, result);
        idle();
        return activity;
    }

    @Test
    public void startWithNobodySignedInStaysOnSignIn() {
        RegisActivity activity = Robolectric.buildActivity(RegisActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.sign_in_button).isShown());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void signInOpensMainScreenAndIsRemembered() {
        RegisActivity activity = signInAnswered(new Intent().putExtra("idToken", idToken("u1", "Ann")));
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("Ann", main.getStringExtra("USERNAME"));
        assertTrue(activity.isFinishing());
        assertEquals("u1", FirebaseAuth.getInstance().getCurrentUser().getUid());

        // A fresh RegisActivity, with the user still signed in, goes straight to MainActivity and
        // finishes without any click.
        RegisActivity again = Robolectric.buildActivity(RegisActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void cancelledSignInAndBadTokenShowToastsAndStay() {
        // A null result has no idToken, so the sign-in task fails with status 12501, which the
        // toast reports.
        RegisActivity cancelled = signInAnswered(null);
        assertEquals("Google Sign-In failed: 12501", ShadowToast.getTextOfLatestToast());
        assertFalse(cancelled.isFinishing());

        // A token without dots passes the account step but fails at credential sign-in, leaving no
        // current user.
        RegisActivity badToken = signInAnswered(new Intent().putExtra("idToken", "not-a-jwt"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Authentication Failed: "));
        assertFalse(badToken.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void mainScreenGreetsListsAllProductsAndOpensProfile() {
        reset("u1");
        // Written to products only, since MainActivity reads that root alone.
        FirebaseDatabase.getInstance().getReference("products").child("p1").setValue(new Product("p1", "Mango", "120", "Nairobi", null, "Fruits"));
        FirebaseDatabase.getInstance().getReference("products").child("p2").setValue(new Product("p2", "Kale", "30", "Nakuru", null, "Vegetables"));
        Context context = RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class).putExtra("USERNAME", "Ann")).setup().get();
        idle();

        assertEquals("Welcome, Ann", ((TextView) activity.findViewById(R.id.welcomeTextView)).getText().toString());
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        // Rows are only created by a layout pass, so a full-screen size is given before counting
        // children.
        recyclerView.layout(0, 0, 1080, 1920);
        assertEquals(2, recyclerView.getChildCount());
        // Rows follow the key order of products, so p1 is first and p2 second.
        TextView price = recyclerView.getChildAt(0).findViewById(R.id.productPriceTextView);
        TextView location = recyclerView.getChildAt(1).findViewById(R.id.productLocationTextView);
        assertEquals("120", price.getText().toString());
        assertEquals("Nakuru", location.getText().toString());

        activity.findViewById(R.id.profile).performClick();
        assertEquals(UserProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedThemeIsReadBackAndApplied() {
        Context context = RuntimeEnvironment.getApplication();
        // With nothing saved, the default AppTheme comes back.
        assertEquals(R.style.AppTheme, ThemeUtils.loadThemePreference(context));
        int dark = com.google.android.material.R.style.Theme_MaterialComponents;
        ThemeUtils.saveThemePreference(context, dark);
        assertEquals(dark, ThemeUtils.loadThemePreference(context));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TypedValue isLightTheme = new TypedValue();
        // A data value of 0 means false, so the activity's theme is the saved dark one rather than
        // AppTheme.
        activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.isLightTheme, isLightTheme, true);
        assertEquals(0, isLightTheme.data);
    }
}
