/*
 * Fills three fields from the product passed in the Intent, and on the update button copies the
 * trimmed text back into that same object and hands it to ProductUploadActivity.saveProduct, which
 * overwrites the copies at the product's id and category; the screen closes only when every write
 * succeeds.
 */
package com.example.fresher;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Edits the product passed as the "product" extra and writes it back to its three copies, under
 * the same id and category.
 */
public class EditProductActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update);

        // The cast needs the caller to put a Product under "product"; without it product is null
        // and the setText calls below throw NullPointerException.
        Product product = (Product) getIntent().getSerializableExtra("product");
        EditText edtname = findViewById(R.id.edtname);
        EditText edtprice = findViewById(R.id.edtprice);
        EditText edtlocation = findViewById(R.id.edtlocation);
        edtname.setText(product.getProductName());
        edtprice.setText(product.getProductPrice());
        edtlocation.setText(product.getProductLocation());

        findViewById(R.id.updatebtn).setOnClickListener(v -> {
            product.setProductName(edtname.getText().toString().trim());
            product.setProductPrice(edtprice.getText().toString().trim());
            product.setProductLocation(edtlocation.getText().toString().trim());
            ProductUploadActivity.saveProduct(product).addOnCompleteListener(this, task -> {
                if (task.isSuccessful()) {
                    Toast.makeText(this, "Product updated successfully", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(this, "Failed to update product", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }
}
