package com.daldenia.app.pda.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.google.gson.Gson;

import bean.ParcelableModel;

/**
 * Base of the PDA data models that are handed between screens in Intents. The whole model is
 * written to the Parcel as its JSON form (the same form the server sends), and read back into a
 * new instance of the same class, so every field, nested lists included, survives the trip.
 */
public abstract class PdaParcelModel extends BaseObservable implements Parcelable, ParcelableModel {

    private static final Gson GSON = new Gson();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GSON.toJson(this));
    }

    /** The CREATOR of a subclass: reads back what writeToParcel wrote. */
    public static <T> Creator<T> creator(final Class<T> type) {
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel source) {
                return GSON.fromJson(source.readString(), type);
            }

            @SuppressWarnings("unchecked")
            @Override
            public T[] newArray(int size) {
                return (T[]) java.lang.reflect.Array.newInstance(type, size);
            }
        };
    }
}
