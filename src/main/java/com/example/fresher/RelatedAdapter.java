/*
 * Renders a list of products in a RecyclerView, one item_related row per product, showing its
 * image, price and location. The adapter holds the caller's list reference rather than a copy and
 * reads its size and entries on each layout pass. As a result, changes the caller makes to that
 * list appear only after the caller notifies the adapter. Glide fetches each image from its URL
 * asynchronously into the row's ImageView.
 */
package com.example.fresher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

public class RelatedAdapter extends RecyclerView.Adapter<RelatedAdapter.RelatedViewHolder> {
    private final Context context;
    private final List<Product> productList;

    public RelatedAdapter(List<Product> productList, Context context) {
        this.productList = productList;
        this.context = context;
    }

    @Override
    public RelatedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_related, parent, false);
        return new RelatedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RelatedViewHolder holder, int position) {
        Product product = this.productList.get(position);
        holder.price.setText(product.getProductPrice());
        holder.location.setText(product.getProductLocation());
        // Glide ties the request to the adapter's context, and a new load into a recycled
        // ImageView replaces any load still pending for that view.
        Glide.with(this.context).load(product.getImageUrl()).into(holder.proImage);
    }

    @Override
    public int getItemCount() {
        return this.productList.size();
    }

    public static class RelatedViewHolder extends RecyclerView.ViewHolder {
        ImageView proImage;
        TextView price;
        TextView location;

        public RelatedViewHolder(View itemView) {
            super(itemView);
            this.proImage = itemView.findViewById(R.id.productImageView);
            this.price = itemView.findViewById(R.id.productPriceTextView);
            this.location = itemView.findViewById(R.id.productLocationTextView);
        }
    }
}
