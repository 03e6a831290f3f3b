/*
 * Wraps a paper record's id so it can be passed through an Android Parcel.
 */
package com.valrerel.print.universal.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 纸张
 */

public class Paper implements Parcelable {

    /**
     * This is a boxed Long, so it may be null; writeValue and readValue carry null through the
     * parcel.
     */
    private Long id;

    public Paper() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
    }

    /**
     * Must read fields in the order writeToParcel wrote them; only id is written, so only id is
     * read.
     */
    protected Paper(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<Paper> CREATOR = new Parcelable.Creator<Paper>() {
        @Override
        public Paper createFromParcel(Parcel source) {
            return new Paper(source);
        }

        @Override
        public Paper[] newArray(int size) {
            return new Paper[size];
        }
    };
}
