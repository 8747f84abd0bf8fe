/*
 * Collects name, price, location, category and an optional picked image, builds a Product with a
 * fresh push key from products, and saves it through saveProduct, which EditProductActivity also
 * calls. The image pick result only stores the content Uri and shows it, and the Uri string itself
 * is stored as imageUrl. saveProduct needs a signed-in user, and the screen finishes only after
 * all three writes complete.
 */
package com.example.fresher;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Objects;

/**
 * Adds a product for the signed-in user: a new key under products, and the product written to
 * products, categories and userProducts.
 */
public class ProductUploadActivity extends AppCompatActivity {
    /**
     * Request code that onActivityResult matches to tell the image pick's answer from any other
     * result.
     */
    private static final int PICK_IMAGE_REQUEST = 1;
    private EditText productNameEditText;
    private EditText productPriceEditText;
    private EditText productLocationEditText;
    private Spinner categorySpinner;
    private ImageView productImageView;
    private Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_upload);

        productNameEditText = findViewById(R.id.productNameEditText);
        productPriceEditText = findViewById(R.id.productPriceEditText);
        productLocationEditText = findViewById(R.id.productLocationEditText);
        categorySpinner = findViewById(R.id.categorySpinner);
        productImageView = findViewById(R.id.productImageView);

        productImageView.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_IMAGE_REQUEST);
        });
        findViewById(R.id.uploadProductButton).setOnClickListener(v -> uploadProduct());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an answer without a Uri is ignored, so an earlier choice, or none,
        // stays in imageUri.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            imageUri = data.getData();
            Glide.with(this).load(imageUri).into(productImageView);
        }
    }

    private void uploadProduct() {
        String name = productNameEditText.getText().toString().trim();
        String price = productPriceEditText.getText().toString().trim();
        String location = productLocationEditText.getText().toString().trim();
        // The check runs after trimming, so a field of only spaces also blocks the save; no write
        // happens and the screen stays open.
        if (name.isEmpty() || price.isEmpty() || location.isEmpty()) {
            Toast.makeText(this, "Please fill in name, price and location", Toast.LENGTH_SHORT).show();
            return;
        }
        // push() makes the key on the client, so the id exists before any write, and that same id
        // is then used in all three paths.
        String productId = FirebaseDatabase.getInstance().getReference("products").push().getKey();
        String imageUrl = imageUri == null ? null : imageUri.toString();
        // The spinner's selected text becomes the category, and so a path segment under categories
        // and userProducts; without a picked image imageUrl is null.
        Product product = new Product(productId, name, price, location, imageUrl, categorySpinner.getSelectedItem().toString());
        saveProduct(product).addOnCompleteListener(this, task -> {
            if (task.isSuccessful()) {
                Toast.makeText(this, "Product uploaded successfully", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, "Failed to upload product", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Writes the product's three copies, the ones that UserProfileActivity deletes. */
    static Task<Void> saveProduct(Product product) {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // requireNonNull throws NullPointerException when nobody is signed in, before any write
        // starts.
        String userId = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid();
        String category = product.getCategory();
        String productId = product.getProductId();
        // whenAll succeeds only when all three setValue tasks succeed and fails if any fails.
        // Example: product p1 in category Fruits saved by user u1 lands at products/p1,
        // categories/Fruits/p1 and userProducts/u1/Fruits/p1.
        return Tasks.whenAll(
                database.getReference("products").child(productId).setValue(product),
                database.getReference("categories").child(category).child(productId).setValue(product),
                database.getReference("userProducts").child(userId).child(category).child(productId).setValue(product));
    }
}
