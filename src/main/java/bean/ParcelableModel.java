package bean;

/**
 * Marker of the data models that are handed between screens (in Intents or saved state). It
 * declares nothing: the models implement android.os.Parcelable or java.io.Serializable themselves.
 */
public interface ParcelableModel {
}
