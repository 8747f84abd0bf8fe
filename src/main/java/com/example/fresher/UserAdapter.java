/*
 * Lays out the products it is given in user_item rows showing name, price, location and image,
 * each row with edit and delete buttons. The adapter changes neither the list nor the database
 * itself. It forwards each button tap, together with the product shown in that row, to the
 * OnProductListener supplied by its owner, which decides what happens next.
 */
package com.example.fresher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.UserViewHolder> {
    private Context context;
    private List<Product> productList;
    private OnProductListener onProductListener;

    /**
     * Callback implemented by the screen that owns the list; the adapter only reports which
     * product's button was tapped.
     */
    public interface OnProductListener {
        void onDeleteProduct(Product product);

        void onEditProduct(Product product);
    }

    public UserAdapter(Context context, List<Product> productList, OnProductListener onProductListener) {
        this.context = context;
        this.productList = productList;
        this.onProductListener = onProductListener;
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.user_item, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        Product product = this.productList.get(position);
        holder.bind(product);
        // The listeners are reset on every bind, so a recycled row never reports the product it
        // showed earlier. Each captures the Product object rather than its position, so the
        // callback receives exactly what was displayed.
        holder.editButton.setOnClickListener(v -> this.onProductListener.onEditProduct(product));
        holder.deleteButton.setOnClickListener(v -> this.onProductListener.onDeleteProduct(product));
    }

    @Override
    public int getItemCount() {
        return this.productList.size();
    }

    /**
     * An inner, non-static class, so that bind can reach the adapter's context for Glide.
     */
    public class UserViewHolder extends RecyclerView.ViewHolder {
        private ImageView productImage;
        private TextView productName;
        private TextView productPrice;
        private Button editButton;
        private TextView productLocation;
        private Button deleteButton;

        public UserViewHolder(View itemView) {
            super(itemView);
            this.productImage = itemView.findViewById(R.id.productImageView);
            this.productPrice = itemView.findViewById(R.id.productPriceTextView);
            this.productName = itemView.findViewById(R.id.productNameTextView);
            this.productLocation = itemView.findViewById(R.id.productLocationTextView);
            this.editButton = itemView.findViewById(R.id.btnedit);
            this.deleteButton = itemView.findViewById(R.id.btndelit);
        }

        public void bind(Product product) {
            this.productPrice.setText(product.getProductPrice());
            this.productLocation.setText(product.getProductLocation());
            this.productName.setText(product.getProductName());
            Glide.with(UserAdapter.this.context).load(product.getImageUrl()).into(this.productImage);
        }
    }
}
