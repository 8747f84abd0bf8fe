package com.example.fresher;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen after sign-in: greets the user by the "USERNAME" extra and lists every product under
 * "products". The profile view opens the user's own products.
 */
public class MainActivity extends AppCompatActivity {
    private List<Product> productList;
    private RelatedAdapter relatedAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved theme must be set before setContentView so the inflated views pick it up.
        setTheme(ThemeUtils.loadThemePreference(this));
        setContentView(R.layout.activity_main);

        // The display name can be null.
        String username = getIntent().getStringExtra("USERNAME");
        TextView welcomeTextView = findViewById(R.id.welcomeTextView);
        welcomeTextView.setText(username == null ? "Welcome" : "Welcome, " + username);

        productList = new ArrayList<>();
        // The adapter shares this list instance, which loadProducts fills in place.
        relatedAdapter = new RelatedAdapter(productList, this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(relatedAdapter);

        findViewById(R.id.profile).setOnClickListener(v -> startActivity(new Intent(MainActivity.this, UserProfileActivity.class)));

        loadProducts();
    }

    private void loadProducts() {
        FirebaseDatabase.getInstance().getReference("products").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                productList.clear();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    Product product = snapshot.getValue(Product.class);
                    if (product != null) {
                        productList.add(product);
                    }
                }
                relatedAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Toast.makeText(MainActivity.this, "Failed to load products", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
