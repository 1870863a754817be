/*
 * Creates VerticalViewPager.SavedState objects from a Parcel for the support parcelable callbacks.
 * The class loader is passed through to the SavedState constructor, and arrays are typed to
 * SavedState.
 */
package com.j1j2.utils.widget.verticalviewpager;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

class SavedStateCreator implements ParcelableCompatCreatorCallbacks {

    public VerticalViewPager.SavedState createState(Parcel parcel, ClassLoader loader) {
        return new VerticalViewPager.SavedState(parcel, loader);
    }

    public VerticalViewPager.SavedState[] createStateArray(int size) {
        return new VerticalViewPager.SavedState[size];
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        return this.createState(source, loader);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createStateArray(size);
    }
}
