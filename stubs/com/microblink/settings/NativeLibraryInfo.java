/* Stand-in for the microblink barcode SDK (its usage ping to the maker's server), which no registry serves: written from its callers. */
package com.microblink.settings;

/** What the native recogniser library says about itself. */
public class NativeLibraryInfo {
    public enum Product {
        PDF417
    }

    public static class ProductInfo {
        public String mVersion;
        public Product mProduct;
    }

    /** The stand-in recogniser reports itself as the PDF417 product with no version. */
    public static ProductInfo obtainProductInfo() {
        ProductInfo info = new ProductInfo();
        info.mVersion = "";
        info.mProduct = Product.PDF417;
        return info;
    }
}
