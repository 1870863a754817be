/*
 * Base adapter that supplies pages to the vertical pager. Subclasses must provide getCount and
 * isViewFromObject, and must override instantiateItem and destroyItem. Each ViewGroup overload
 * forwards to the View overload, so overriding either form works. The pager registers through
 * package-private methods on the DataSetObservable.
 */
package com.j1j2.utils.widget.verticalviewpager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class VerticalPagerAdapter {
    private DataSetObservable observable = new DataSetObservable();

    public VerticalPagerAdapter() {
    }

    public abstract int getCount();

    public Object instantiateItem(View container, int position) {
        // The ViewGroup overload lands here, so one of the two forms must be overridden or page
        // creation throws.
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    public Object instantiateItem(ViewGroup container, int position) {
        return this.instantiateItem((View) container, position);
    }

    /**
     * Package-private, so only classes in this package can register observers.
     */
    void registerDataSetObserver(DataSetObserver observer) {
        this.observable.registerObserver(observer);
    }

    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    public void startUpdate(View container) {
    }

    public void destroyItem(View container, int position, Object object) {
        // Like instantiateItem, leaving both forms of this method as they are makes page removal
        // throw.
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public void startUpdate(ViewGroup container) {
        this.startUpdate((View) container);
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        this.destroyItem((View) container, position, object);
    }

    public abstract boolean isViewFromObject(View view, Object object);

    public float getPageWidth(int position) {
        return 1.0F;
    }

    /**
     * By default nothing is saved, and restoreState ignores whatever it is given.
     */
    public Parcelable saveState() {
        return null;
    }

    void unregisterDataSetObserver(DataSetObserver observer) {
        this.observable.unregisterObserver(observer);
    }

    /**
     * Returns -1 for every object unless a subclass overrides it.
     */
    public int getItemPosition(Object object) {
        return -1;
    }

    public void finishUpdate(View container) {
    }

    public void setPrimaryItem(View container, int position, Object object) {
    }

    public void finishUpdate(ViewGroup container) {
        this.finishUpdate((View) container);
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        this.setPrimaryItem((View) container, position, object);
    }

    /**
     * Defaults to 1.0 for every position, the same as getPageWidth.
     */
    public float getPageHeight(int position) {
        return 1.0F;
    }
}
