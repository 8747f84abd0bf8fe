package com.example.fresher;

import java.io.Serializable;

/**
 * A product for sale. The database stores its fields under products, categories/<category> and
 * userProducts/<uid>/<category>, each keyed by productId. Serializable so it can go in an Intent.
 */
public class Product implements Serializable {
    private String productId;
    private String productName;
    private String productPrice;
    private String productLocation;
    private String imageUrl;
    private String category;

    /** Needed by the database to fill a product from stored data. */
    public Product() {
    }

    public Product(String productId, String productName, String productPrice, String productLocation, String imageUrl, String category) {
        this.productId = productId;
        this.productName = productName;
        this.productPrice = productPrice;
        this.productLocation = productLocation;
        this.imageUrl = imageUrl;
        this.category = category;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductLocation() {
        return productLocation;
    }

    public void setProductLocation(String productLocation) {
        this.productLocation = productLocation;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCategory() {
        return category;
    }
}
