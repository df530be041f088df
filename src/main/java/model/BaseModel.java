package model;

/**
 * Marker of the app's plain data models (beans that are serialised to and from JSON or passed in
 * Intents). It declares nothing.
 */
public interface BaseModel {
}
