package app.ui.pager;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Fluent wrapper over a single Bundle. Calls may be chained in any order, and a later put under
 * the same key wins.
 */
public class BundleBuilder {

  private final Bundle bundle;

  /**
   * Constructs a new, empty {@code BundleBuilder}.
   */
  public BundleBuilder() {
    // Passing null makes the private constructor start from a fresh, empty Bundle.
    this(null);
  }

  private BundleBuilder(Bundle bundle) {
    // from(b) works on a copy, so the caller's Bundle gains no keys. The copy is shallow: arrays,
    // lists and nested Bundles are still shared with the source.
    this.bundle = bundle == null ? (new Bundle()) : (new Bundle(bundle));
  }

  /**
   * from(null) is allowed and gives an empty builder.
   */
  public static BundleBuilder from(Bundle bundle) {
    return new BundleBuilder(bundle);
  }

  /**
   * Inserts a Serializable value into the mapping of this Bundle, replacing any existing value for
   * the given key. Either key or value may be null.
   *
   * @param key A String, or null
   * @param value A Serializable object, or null
   * @return This builder instance, to allow chaining
   * @see android.os.Bundle#putSerializable
   */
  public BundleBuilder withSerializable(String key, Serializable value) {
    // The value is only serialized when the Bundle is parceled, for example when fragment state is
    // saved. A non-serializable field therefore fails then, not here.
    bundle.putSerializable(key, value);
    return this;
  }

  /**
   * Inserts a short value into the mapping of this Bundle, replacing any existing value for the
   * given key.
   *
   * @param key A String, or null
   * @param value A short
   * @return This builder instance, to allow chaining
   * @see android.os.Bundle#putShort
   */
  public BundleBuilder withShort(String key, short value) {
    // Putting a different type under an existing key replaces it. Reading it with the old getter
    // returns that getter's default.
    bundle.putShort(key, value);
    return this;
  }

  /**
   * Inserts a short array value into the mapping of this Bundle, replacing any existing value for
   * the given key. Either key or value may be null.
   *
   * @param key A String, or null
   * @param value An array object, or null
   * @return This builder instance, to allow chaining
   * @see android.os.Bundle#putShortArray
   */
  public BundleBuilder withShortArray(String key, short[] value) {
    // The array is stored by reference. Changing it after this call also changes what the Bundle
    // holds until it is parceled.
    bundle.putShortArray(key, value);
    return this;
  }

  /**
   * Inserts a Size value into the mapping of this Bundle, replacing any existing value for the
   * given key.
   *
   * @param key A String key
   * @param value A Size object, or null
   * @return This builder instance, to allow chaining
   * @see android.os.Bundle#putSize
   */
  @TargetApi(21)
  public BundleBuilder withSize(String key, Size value) {
    // @TargetApi only silences lint. On API levels below 21 putSize does not exist, so callers
    // must check Build.VERSION first.
    bundle.putSize(key, value);
    return this;
  }

  /**
   * Inserts a SizeF value into the mapping of this Bundle, replacing any existing value for the
   * given key.
   *
   * @param key A String key
   * @param value A SizeF object, or null
   * @return This builder instance, to allow chaining
   * @see android.os.Bundle#putSizeF
   */
  @TargetApi(21)
  public BundleBuilder withSizeF(String key, SizeF value) {
    // Same API 21 requirement as withSize.
    bundle.putSizeF(key, value);
    return this;
  }

  /**
   * Inserts a SparseArray of Parcelable values into the mapping of this Bundle, replacing any
   * existing value for the given key. Either key or value may be null.
   *
   * @param key A String, or null
   * @param value A SparseArray of Parcelable objects, or null
   * @return This builder instance, to allow chaining
   * @see android.os.Bundle#putSparseParcelableArray
   */
  public BundleBuilder withSparseParcelableArray(String key, SparseArray<? extends Parcelable> value) {
    // Every element must be Parcelable with a CREATOR, or restoring after the Bundle is parceled
    // fails.
    bundle.putSparseParcelableArray(key, value);
    return this;
  }

  /**
   * Inserts a String value into the mapping of this Bundle, replacing any existing value for the
   * given key. Either key or value may be null.
   *
   * @param key A String, or null
   * @param value A String, or null
   * @return This builder instance, to allow chaining
   * @see android.os.Bundle#putString
   */
  public BundleBuilder withString(String key, String value) {
    // A null value is stored as a key mapped to null. containsKey then reports true while
    // getString returns null.
    bundle.putString(key, value);
    return this;
  }

  /**
   * Inserts a String array value into the mapping of this Bundle, replacing any existing value for
   * the given key. Either key or value may be null.
   *
   * @param key A String, or null
   * @param value An array of String objects, or null
   * @return This builder instance, to allow chaining
   * @see android.os.Bundle#putStringArray
   */
  public BundleBuilder withStringArray(String key, String[] value) {
    bundle.putStringArray(key, value);
    return this;
  }

  /**
   * Inserts an ArrayList<String> value into the mapping of this Bundle, replacing any existing
   * value for the given key. Either key or value may be null.
   *
   * @param key A String, or null
   * @param value An ArrayList of String objects, or null
   * @return This builder instance, to allow chaining
   * @see android.os.Bundle#putStringArrayList
   */
  public BundleBuilder withStringArrayList(String key, ArrayList<String> value) {
    // The parameter is ArrayList, not List, because putStringArrayList requires that type.
    bundle.putStringArrayList(key, value);
    return this;
  }

  /**
   * Set the arguments for a {@link Fragment} and return the same fragment.
   *
   * @param fragment The fragment for which to set arguments
   * @param <T> The type of the fragment
   * @return The provided {@code fragment} instance for chaining
   */
  public <T extends Fragment> T applyTo(T fragment) {
    // The builder's own Bundle is handed over, not a copy. Applying one builder to two fragments
    // makes them share arguments, and later with* calls change both.
    fragment.setArguments(get());
    return fragment;
  }

  /**
   * Inserts all mappings from the given Bundle into this Bundle. If a key exists in both bundles,
   * the value of the provided {@code bundle} replaces the existing one.
   *
   * @param bundle a Bundle
   * @return This builder instance, to allow chaining
   * @see android.os.Bundle#putAll
   */
  public BundleBuilder withAll(Bundle bundle) {
    // Existing keys are overwritten. Keys present only in this builder are kept.
    this.bundle.putAll(bundle);
    return this;
  }

  /**
   * Inserts an IBinder value into the mapping of this Bundle, replacing any existing value for the
   * given key.
   *
   * @param key A String, or null
   * @param value An IBinder object, or null
   * @return This builder instance, to allow chaining
   * @see android.os.Bundle#putBinder
   */
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
  public BundleBuilder withBinder(String key, IBinder value) {
    // Requires API 18. On older devices the call fails at runtime despite the annotation.
    bundle.putBinder(key, value);
    return this;
  }

  /**
   * Inserts a boolean value into the mapping of this Bundle, replacing any existing value for the
   * given key.
   *
   * @param key A String, or null
   * @param value A boolean
   * @return This builder instance, to allow chaining
   * @see android.os.Bundle#putBoolean
   */
  public BundleBuilder withBoolean(String key, boolean value) {
    // getBoolean returns false for a missing key. Use containsKey to tell an explicit false from
    // an absent one.
    bundle.putBoolean(key, value);
    return this;
  }

  /**
   * Inserts a boolean array value into the mapping of this Bundle, replacing any existing value for
   * the given key. Either key or value may be null.
   *
   * @param key A String, or null
   * @param value An array object, or null
   * @return This builder instance, to allow chaining
   * @see android.os.Bundle#putBooleanArray
   */
  public BundleBuilder withBooleanArray(String key, boolean[] value) {
    bundle.putBooleanArray(key, value);
    return this;
  }

  /**
   * Inserts a Bundle value into the mapping of this Bundle, replacing any existing value for the
   * given key. Either key or value may be null.
   *
   * @param key A String, or null
   * @param value A Bundle object, or null
   * @return This builder instance, to allow chaining
   * @see android.os.Bundle#putBundle
   */
  public BundleBuilder withBundle(String key, Bundle value) {
    // The nested Bundle is stored by reference, so edits to it afterwards show up here.
    bundle.putBundle(key, value);
    return this;
  }

  /**
   * Return the final Bundle for the builder.
   *
   * @return the Bundle with all the arguments
   */
  public Bundle get() {
    // This returns the live Bundle, not a snapshot. Any with* call after get() also changes the
    // returned Bundle.
    return bundle;
  }

  /**
   * Inserts a byte value into the mapping of this Bundle, replacing any existing value for the
   * given key.
   *
   * @param key A String, or null
   * @param value A byte
   * @return This builder instance, to allow chaining
   * @see android.os.Bundle#putByte
   */
  public BundleBuilder withByte(String key, byte value) {
    bundle.putByte(key, value);
    return this;
  }

  /**
   * Inserts a byte array value into the mapping of this Bundle, replacing any existing value for
   * the given key. Either key or value may be null.
   *
   * @param key A String, or null
   * @param value An array object, or null
   * @return This builder instance, to allow chaining
   * @see android.os.Bundle#putByteArray
   */
  public BundleBuilder withByteArray(String key, byte[] value) {
    bundle.putByteArray(key, value);
    return this;
  }

  /**
   * Inserts a char value into the mapping of this Bundle, replacing any existing value for the
   * given key.
   *
   * @param key A String, or null
   * @param value A char
   * @return This builder instance, to allow chaining
   * @see android.os.Bundle#putChar
   */
  public BundleBuilder withChar(String key, char value) {
    bundle.putChar(key, value);
    return this;
  }

  /**
   * Inserts a char array value into the mapping of this Bundle, replacing any existing value for
   * the given key. Either key or value may be null.
   *
   * @param key A String, or null
   * @param value An array object, or null
   * @return This builder instance, to allow chaining
   * @see android.os.Bundle#putCharArray
   */
  public BundleBuilder withCharArray(String key, char[] value) {
    bundle.putCharArray(key, value);
    return this;
  }

  /**
   * Inserts a CharSequence value into the mapping of this Bundle, replacing any existing value for
   * the given key. Either key or value may be null.
   *
   * @param key A String, or null
   * @param value A CharSequence, or null
   * @return This builder instance, to allow chaining
   * @see android.os.Bundle#putCharSequence
   */
  public BundleBuilder withCharSequence(String key, CharSequence value) {
    bundle.putCharSequence(key, value);
    return this;
  }

  /**
   * Inserts a CharSequence array value into the mapping of this Bundle, replacing any existing
   * value for the given key. Either key or value may be null.
   *
   * @param key A String, or null
   * @param value An array of CharSequence objects, or null
   * @return This builder instance, to allow chaining
   * @see android.os.Bundle#putCharSequenceArray
   */
  @TargetApi(Build.VERSION_CODES.FROYO)
  public BundleBuilder withCharSequenceArray(String key, CharSequence[] value) {
    bundle.putCharSequenceArray(key, value);
    return this;
  }

  /**
   * Inserts an ArrayList<CharSequence> value into the mapping of this Bundle, replacing any
   * existing value for the given key. Either key or value may be null.
   *
   * @param key A String, or null
   * @param value An ArrayList of CharSequence objects, or null
   * @return This builder instance, to allow chaining
   * @see android.os.Bundle#putCharSequenceArrayList
   */
  @TargetApi(Build.VERSION_CODES.FROYO)
  public BundleBuilder withCharSequenceArrayList(String key, ArrayList<CharSequence> value) {
    bundle.putCharSequenceArrayList(key, value);
    return this;
  }

  /**
   * Inserts a double value into the mapping of this Bundle, replacing any existing value for the
   * given key.
   *
   * @param key A String, or null
   * @param value A double
   * @return This builder instance, to allow chaining
   * @see android.os.Bundle#putDouble
   */
  public BundleBuilder withDouble(String key, double value) {
    bundle.putDouble(key, value);
    return this;
  }

  /**
   * Inserts a double array value into the mapping of this Bundle, replacing any existing value for
   * the given key. Either key or value may be null.
   *
   * @param key A String, or null
   * @param value An array object, or null
   * @return This builder instance, to allow chaining
   * @see android.os.Bundle#putDoubleArray
   */
  public BundleBuilder withDoubleArray(String key, double[] value) {
    bundle.putDoubleArray(key, value);
    return this;
  }

  /**
   * Inserts a float value into the mapping of this Bundle, replacing any existing value for the
   * given key.
   *
   * @param key A String, or null
   * @param value A float
   * @return This builder instance, to allow chaining
   * @see android.os.Bundle#putFloat
   */
  public BundleBuilder withFloat(String key, float value) {
    bundle.putFloat(key, value);
    return this;
  }

  /**
   * Inserts a float array value into the mapping of this Bundle, replacing any existing value for
   * the given key. Either key or value may be null.
   *
   * @param key A String, or null
   * @param value An array object, or null
   * @return This builder instance, to allow chaining
   * @see android.os.Bundle#putFloatArray
   */
  public BundleBuilder withFloatArray(String key, float[] value) {
    bundle.putFloatArray(key, value);
    return this;
  }

  /**
   * Inserts a int value into the mapping of this Bundle, replacing any existing value for the given
   * key.
   *
   * @param key A String, or null
   * @param value A int
   * @return This builder instance, to allow chaining
   * @see android.os.Bundle#putInt
   */
  public BundleBuilder withInt(String key, int value) {
    // getInt returns 0 for a missing key, so 0 and absent look the same without containsKey.
    bundle.putInt(key, value);
    return this;
  }

  /**
   * Inserts an int array value into the mapping of this Bundle, replacing any existing value for
   * the given key. Either key or value may be null.
   *
   * @param key A String, or null
   * @param value An array object, or null
   * @return This builder instance, to allow chaining
   * @see android.os.Bundle#putIntArray
   */
  public BundleBuilder withIntArray(String key, int[] value) {
    bundle.putIntArray(key, value);
    return this;
  }

  /**
   * Inserts an ArrayList<Integer> value into the mapping of this Bundle, replacing any existing
   * value for the given key. Either key or value may be null.
   *
   * @param key A String, or null
   * @param value An ArrayList of Integer objects, or null
   * @return This builder instance, to allow chaining
   * @see android.os.Bundle#putIntegerArrayList
   */
  public BundleBuilder withIntegerArrayList(String key, ArrayList<Integer> value) {
    bundle.putIntegerArrayList(key, value);
    return this;
  }

  /**
   * Inserts a long value into the mapping of this Bundle, replacing any existing value for the
   * given key.
   *
   * @param key A String, or null
   * @param value A long
   * @return This builder instance, to allow chaining
   * @see android.os.Bundle#putLong
   */
  public BundleBuilder withLong(String key, long value) {
    bundle.putLong(key, value);
    return this;
  }

  /**
   * Inserts a long array value into the mapping of this Bundle, replacing any existing value for
   * the given key. Either key or value may be null.
   *
   * @param key A String, or null
   * @param value An array object, or null
   * @return This builder instance, to allow chaining
   * @see android.os.Bundle#putLongArray
   */
  public BundleBuilder withLongArray(String key, long[] value) {
    bundle.putLongArray(key, value);
    return this;
  }

  /**
   * Inserts a Parcelable value into the mapping of this Bundle, replacing any existing value for
   * the given key. Either key or value may be null.
   *
   * @param key A String, or null
   * @param value A Parcelable object, or null
   * @return This builder instance, to allow chaining
   * @see android.os.Bundle#putParcelable
   */
  public BundleBuilder withParcelable(String key, Parcelable value) {
    // The Parcelable must provide a CREATOR, or reading it back after parceling fails.
    bundle.putParcelable(key, value);
    return this;
  }

  /**
   * Inserts an array of Parcelable values into the mapping of this Bundle, replacing any existing
   * value for the given key. Either key or value may be null.
   *
   * @param key A String, or null
   * @param value An array of Parcelable objects, or null
   * @return This builder instance, to allow chaining
   * @see android.os.Bundle#putParcelableArray
   */
  public BundleBuilder withParcelableArray(String key, Parcelable[] value) {
    bundle.putParcelableArray(key, value);
    return this;
  }

  /**
   * Inserts a List of Parcelable values into the mapping of this Bundle, replacing any existing
   * value for the given key. Either key or value may be null.
   *
   * @param key A String, or null
   * @param value An ArrayList of Parcelable objects, or null
   * @return This builder instance, to allow chaining
   * @see android.os.Bundle#putParcelableArrayList
   */
  public BundleBuilder withParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
    bundle.putParcelableArrayList(key, value);
    return this;
  }

}
