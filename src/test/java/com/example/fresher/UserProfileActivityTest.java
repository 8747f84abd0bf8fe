/*
 * Robolectric tests of UserProfileActivity and the add and edit screens it opens. Each test signs
 * in as u1 with empty data, and products are seeded through ProductUploadActivity.saveProduct so
 * all three copies exist. read fetches one path synchronously by idling the looper, copies gathers
 * a product's three copies, and rows turns the visible list into text. follow builds whichever
 * activity the last click started, and restart cycles the profile so its list is read again.
 */
package com.example.fresher;

import static com.example.fresher.SignInTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** My products: list, add, edit and delete, signed in as u1 through the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {
    private static final Product MANGO = new Product("p1", "Mango", "120", "Nairobi", null, "Fruits");

    @Before
    public void setUp() {
        // The idle lets sign-in and the removals finish before a test opens any screen.
        SignInTest.reset("u1");
        idle();
    }

    private static DataSnapshot read(String path) {
        // A one-element array, because the anonymous listener can only assign into an effectively
        // final variable.
        DataSnapshot[] snapshot = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                snapshot[0] = dataSnapshot;
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
        // The snapshot is set inside the listener, so before idling snapshot[0] is still null.
        idle();
        // Null if the read was cancelled, since onCancelled leaves the slot empty.
        return snapshot[0];
    }

    /** The product as stored at each of its three copies for u1. */
    private static List<Product> copies(String productId, String category) {
        List<Product> copies = new ArrayList<>();
        // For p1 in Fruits the paths are products/p1, categories/Fruits/p1 and
        // userProducts/u1/Fruits/p1; a path with no data gives a null element.
        for (String path : new String[]{"products/" + productId, "categories/" + category + "/" + productId, "userProducts/u1/" + category + "/" + productId}) {
            copies.add(read(path).getValue(Product.class));
        }
        return copies;
    }

    private static ActivityController<UserProfileActivity> openProfile() {
        ActivityController<UserProfileActivity> controller = Robolectric.buildActivity(UserProfileActivity.class).setup();
        idle();
        return controller;
    }

    /** Each row's name, price and location. */
    private static List<String> rows(Activity activity) {
        RecyclerView recyclerView = activity.findViewById(R.id.sellerProductsRecyclerView);
        // A layout pass at full-screen size binds the rows before they are read.
        recyclerView.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View row = recyclerView.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.productNameTextView)).getText() + " " + ((TextView) row.findViewById(R.id.productPriceTextView)).getText()
                    + " " + ((TextView) row.findViewById(R.id.productLocationTextView)).getText());
        }
        return rows;
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void restart(ActivityController<?> controller) {
        // Taking the activity through pause, stop and restart reruns its start and resume work,
        // which the tests rely on to reload the list.
        controller.pause().stop().restart().start().resume();
        idle();
    }

    @Test
    public void listsTheUsersProductsOverAllCategories() {
        UserProfileActivity empty = openProfile().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.emptyView).getVisibility());

        ProductUploadActivity.saveProduct(MANGO);
        ProductUploadActivity.saveProduct(new Product("p2", "Kale", "30", "Nakuru", null, "Vegetables"));
        // Another user's product, which must not appear in u1's list.
        FirebaseDatabase.getInstance().getReference("userProducts/u2/Dairy/p3").setValue(new Product("p3", "Milk", "60", "Eldoret", null, "Dairy"));
        UserProfileActivity activity = openProfile().get();
        assertEquals(List.of("Mango 120 Nairobi", "Kale 30 Nakuru"), rows(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void columnsFollowTheScreenWidth() {
        // Each pair is a screen width in dp and the span count the grid must get: 411 gives 1, 800
        // gives 2, 1200 gives 3.
        int[][] widthsAndColumns = {{411, 1}, {800, 2}, {1200, 3}};
        for (int[] widthAndColumns : widthsAndColumns) {
            // setQualifiers changes the configuration for activities built after it, so each pass
            // opens a new profile.
            RuntimeEnvironment.setQualifiers("w" + widthAndColumns[0] + "dp");
            RecyclerView recyclerView = openProfile().get().findViewById(R.id.sellerProductsRecyclerView);
            assertEquals(widthAndColumns[1], ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount());
        }
    }

    @Test
    public void addWritesThreeCopiesAndShowsOnReturn() {
        ActivityController<UserProfileActivity> profile = openProfile();
        profile.get().findViewById(R.id.floatbtn).performClick();
        ProductUploadActivity upload = follow(profile.get(), ProductUploadActivity.class);

        ((EditText) upload.findViewById(R.id.productPriceEditText)).setText("90");
        ((EditText) upload.findViewById(R.id.productLocationEditText)).setText("Kisumu");
        // Name is still empty, so the click must stop at the toast with nothing written under
        // products.
        upload.findViewById(R.id.uploadProductButton).performClick();
        assertEquals("Please fill in name, price and location", ShadowToast.getTextOfLatestToast());
        assertNull(read("products").getValue(Object.class));

        upload.findViewById(R.id.productImageView).performClick();
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Answers the image pick with a content Uri; its string must end up as imageUrl in every
        // copy.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/images/7")));
        ((EditText) upload.findViewById(R.id.productNameEditText)).setText("Beans");
        ((Spinner) upload.findViewById(R.id.categorySpinner)).setSelection(2);
        upload.findViewById(R.id.uploadProductButton).performClick();
        idle();
        assertTrue(upload.isFinishing());

        restart(profile);
        assertEquals(List.of("Beans 90 Kisumu"), rows(profile.get()));
        // The id came from push, so the test reads it back as the only key under
        // categories/Grains.
        String productId = read("categories/Grains").getChildren().iterator().next().getKey();
        for (Product copy : copies(productId, "Grains")) {
            assertEquals("Beans", copy.getProductName());
            assertEquals("content://media/images/7", copy.getImageUrl());
        }
    }

    @Test
    public void editStoresTheChangedPriceInThreeCopies() {
        ProductUploadActivity.saveProduct(MANGO);
        ActivityController<UserProfileActivity> profile = openProfile();
        RecyclerView recyclerView = profile.get().findViewById(R.id.sellerProductsRecyclerView);
        // Called for its layout pass, so the first row exists to be clicked.
        rows(profile.get());
        recyclerView.getChildAt(0).findViewById(R.id.btnedit).performClick();
        EditProductActivity edit = follow(profile.get(), EditProductActivity.class);
        assertEquals("Mango", ((EditText) edit.findViewById(R.id.edtname)).getText().toString());

        ((EditText) edit.findViewById(R.id.edtprice)).setText("150");
        edit.findViewById(R.id.updatebtn).performClick();
        idle();
        assertTrue(edit.isFinishing());
        for (Product copy : copies("p1", "Fruits")) {
            assertEquals("150", copy.getProductPrice());
        }
        restart(profile);
        assertEquals(List.of("Mango 150 Nairobi"), rows(profile.get()));
    }

    @Test
    public void deleteRemovesThreeCopiesAndTheRow() {
        ProductUploadActivity.saveProduct(MANGO);
        UserProfileActivity profile = openProfile().get();
        RecyclerView recyclerView = profile.findViewById(R.id.sellerProductsRecyclerView);
        rows(profile);
        // idle lets the removals and the toast complete before the asserts.
        recyclerView.getChildAt(0).findViewById(R.id.btndelit).performClick();
        idle();

        assertEquals("Product deleted successfully", ShadowToast.getTextOfLatestToast());
        // Each of the three paths reads back null once removed.
        assertEquals(Arrays.asList(null, null, null), copies("p1", "Fruits"));
        assertEquals(List.of(), rows(profile));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.emptyView).getVisibility());
    }
}
