/*
 * Shows the signed-in user's own products in a grid and lets the user upload, edit or delete them.
 * Products are read once per load from userProducts/<uid>/<category>/<productId>. The load clears
 * productList, the same list instance the adapter holds, refills it in place, and then notifies
 * the adapter. A delete removes the product from userProducts, products and categories in that
 * order, with each step starting only after the previous one succeeds. The list is reloaded only
 * after all three succeed. A Firebase user must be signed in, or onCreate throws.
 */
package com.example.fresher;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UserProfileActivity extends AppCompatActivity implements UserAdapter.OnProductListener {
    private UserAdapter userAdapter;
    private List<Product> productList;
    private DatabaseReference userProductsRef;
    private ProgressBar progressBar;
    private TextView emptyView;
    /**
     * Not cancelable, so the user cannot dismiss it while the delete chain runs; every success and
     * failure branch of that chain dismisses it.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is fixed to AppTheme here rather than read through ThemeUtils.
        setTheme(R.style.AppTheme); // Set theme before setting layout
        setContentView(R.layout.activity_seller_profile);

        RecyclerView recyclerView = findViewById(R.id.sellerProductsRecyclerView);
        FloatingActionButton floatbtn = findViewById(R.id.floatbtn);
        progressBar = findViewById(R.id.progressBar);
        emptyView = findViewById(R.id.emptyView);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Deleting product...");
        progressDialog.setCancelable(false);

        // requireNonNull throws NullPointerException if no user is signed in, so this screen must
        // open only after sign-in.
        String userId = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid();

        productList = new ArrayList<>();
        userAdapter = new UserAdapter(this, productList, this);

        // Calculate span count based on screen width
        int spanCount = calculateSpanCount();

        recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
        recyclerView.setAdapter(userAdapter);

        // Initialize Firebase Database Reference
        userProductsRef = FirebaseDatabase.getInstance().getReference("userProducts").child(userId);

        // Returning from the upload screen triggers onRestart, which reloads the list so that a
        // new product shows up.
        floatbtn.setOnClickListener(op->startActivity(new Intent(UserProfileActivity.this,ProductUploadActivity.class)));

        loadUserProducts();
    }

    private void loadUserProducts() {
        progressBar.setVisibility(View.VISIBLE);
        // Reads once and does not listen for later changes; onRestart and a finished delete read
        // again.
        userProductsRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Clearing first keeps repeated loads, from onRestart or after a delete, from
                // duplicating rows.
                productList.clear();
                // Products are stored per category under the user's node
                for (DataSnapshot categorySnapshot : dataSnapshot.getChildren()) {
                    for (DataSnapshot productSnapshot : categorySnapshot.getChildren()) {
                        Product product = productSnapshot.getValue(Product.class);
                        if (product != null) {
                            // The node key becomes the product ID; deleteProductFromFirebase uses
                            // it to address all three copies of the product.
                            product.setProductId(productSnapshot.getKey());
                            productList.add(product);
                        }
                    }
                }
                progressBar.setVisibility(View.GONE);
                if (productList.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
                userAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // On failure the previous rows and the empty-view state stay as they were.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(UserProfileActivity.this, "Failed to load products", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onEditProduct(Product product) {
        Intent intent = new Intent(this, EditProductActivity.class);
        intent.putExtra("product", product);
        startActivity(intent);
    }

    @Override
    public void onDeleteProduct(Product product) {
        deleteProductFromFirebase(product);
    }

    /**
     * The local userProductsRef points at the root of "userProducts", unlike the field of the same
     * name, which already points at this user's node. For a product with ID p in category c owned
     * by user u, the removed paths are userProducts/u/c/p, then products/p, then categories/c/p.
     * If a step fails, the removals before it stay in effect and no reload happens.
     */
    private void deleteProductFromFirebase(Product product) {
        DatabaseReference allProductsRef = FirebaseDatabase.getInstance().getReference("products");
        DatabaseReference categoryProductsRef = FirebaseDatabase.getInstance().getReference("categories");
        DatabaseReference userProductsRef = FirebaseDatabase.getInstance().getReference("userProducts");
        String userId = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid();
        String category = product.getCategory();
        String productId = product.getProductId();

        // Show progress dialog
        progressDialog.show();

        userProductsRef.child(userId).child(category).child(productId).removeValue().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                allProductsRef.child(productId).removeValue().addOnCompleteListener(task1 -> {
                    if (task1.isSuccessful()) {
                        categoryProductsRef.child(category).child(productId).removeValue().addOnCompleteListener(task2 -> {
                            if (task2.isSuccessful()) {
                                Toast.makeText(UserProfileActivity.this, "Product deleted successfully", Toast.LENGTH_SHORT).show();
                                loadUserProducts();
                            } else {
                                Toast.makeText(UserProfileActivity.this, "Failed to delete product from categories", Toast.LENGTH_SHORT).show();
                            }
                            progressDialog.dismiss();
                        });
                    } else {
                        Toast.makeText(UserProfileActivity.this, "Failed to delete product from all products", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                });
            } else {
                Toast.makeText(UserProfileActivity.this, "Failed to delete product from user products", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Width in dp is pixels divided by density. For example, 1080 px at density 2.625 gives about
     * 411 dp and 1 column, 1800 px at 2.0 gives 900 dp and 2 columns, and 2560 px at 2.0 gives
     * 1280 dp and 3 columns.
     */
    private int calculateSpanCount() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        if (dpWidth >= 1200) {
            return 3;
        } else if (dpWidth >= 800) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loadUserProducts();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
