/*
 * Single-method contract for an object that supplies an image URL string.
 */
package app.image2;

public interface ImageUrlProvider {
    String getImageUrl();
}
