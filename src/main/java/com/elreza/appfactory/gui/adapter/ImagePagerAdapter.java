package com.elreza.appfactory.gui.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.image.loader.ImageLoader;
import com.elreza.appfactory.dto.ImageDto;
import com.elreza.appfactory.gui.widget.GalleryViewPager;
import com.elreza.appfactory.gui.widget.TouchImageView;
import com.elreza.appfactory.malayouhuo.R;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {


    private ImageLoader imageLoader;

    private ArrayList<ImageDto> images;

    /**
     * -1 means no primary page yet, so the first setPrimaryItem call always records a page.
     */
    protected int currentPosition = -1;

    private LayoutInflater inflater;


    public ImagePagerAdapter(ImageLoader imageLoader,ArrayList<ImageDto> images,LayoutInflater inflater) {
        super();
        this.images = images;
        this.imageLoader = imageLoader;
        this.inflater = inflater;
    }


    @Override
    public Parcelable saveState() {
        // No state is saved, so restoreState has nothing to restore.
        return null;
    }
    /**
     * 加载图片进去
     * Create the page for the given position.  The adapter is responsible
     * for adding the view to the container given here, although it only
     * must ensure this is done by the time it returns from {@link #finishUpdate(android.view.ViewGroup)}.
     *
     * @param container The containing View in which the page will be shown.
     * @param position The page position to be instantiated.
     * @return Returns an Object representing the new page.  This does not
     * need to be a View, but can be some other container of the page.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position){
        // The container supplies the layout params, but the view is not attached here. It is added
        // below at index 0.
        View imageLayout = inflater.inflate(R.layout.bigimageview,container,false);
        ImageView imageview = (ImageView) imageLayout.findViewById(R.id.imageView);
        // Decodes into a fixed 720 x 1030 target, showing loading first and loadfail on failure.
        imageLoader.loadImage(images.get(position).getImg(), imageview, R.drawable.loading, R.drawable.loadfail, 720, 1030);
        ((ViewPager) container).addView(imageLayout, 0);
        // This same layout is the page key. isViewFromObject matches by equality, and destroyItem
        // removes exactly this view.
        return imageLayout;
    }


    /**
     * Restore any instance state associated with this adapter and its pages
     * that was previously saved by {@link #saveState()}.  This state
     * will only be provided if the ViewPager itself was also saved.
     *
     * @param parcelable The state to restore.
     * @param classLoader The ClassLoader that should be used to instantiate any restored objects.
     */
    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {

    }

    /**
     * Called when a change in the shown pages is going to start being made.
     *
     * @param container The containing View which is displaying this adapter's
     * page views.
     */
    @Override
    public void startUpdate(ViewGroup container) {

    }

    /**
     * Remove a page for the given position.  The adapter is responsible
     * for removing the view from its container, although it only must ensure
     * this is done by the time it returns from {@link #finishUpdate(android.view.ViewGroup)}.
     *
     * @param container The containing View from which the page will be removed.
     * @param position The page position to be removed.
     * @param object The same object that was returned by
     * {@link #instantiateItem(android.view.ViewGroup, int)}.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //销毁图片
        ImageView imageview = (ImageView)(((View)object).findViewById(R.id.imageView));
        // Clearing the drawable before removal drops the page's reference to its bitmap.
        imageview.setImageDrawable(null);
        container.removeView((View)object);
    }

    /**
     * Determines whether a page View is associated with a specific key object
     * as returned by {@link #instantiateItem(android.view.ViewGroup, int)}. This method is
     * required for a PagerAdapter to function properly.
     *
     * @param view Page View to check for association with <code>object</code>
     * @param object Object to check for association with <code>view</code>
     * @return true if <code>view</code> is associated with the key object
     * <code>object</code>
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works only because instantiateItem returns the page view itself as its key.
        return view.equals(object);
    }

    /**
     * 返回总页数
     * Return the number of views available.
     */
    @Override
    public int getCount() {
        // A null list gives zero pages.
        return images!=null?images.size():0;
    }

    /**
     * Called when a change in the shown pages has been completed.  At this
     * point you must ensure that all of the pages have actually been added or
     * removed from the container as appropriate.
     *
     * @param container The containing View which is displaying this adapter's
     * page views.
     */
    @Override
    public void finishUpdate(ViewGroup container) {

    }

    /**
     * Called to tell the adapter which item is currently the primary one.
     * 页面切换时重置上一张图片，并记录当前显示的图片。
     *
     * @param container The containing View in which page changes have been
     * committed.
     * @param position The position index of the current primary item.
     * @param object The object that was returned from a call to instantiateItem.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The container must be a GalleryViewPager and the page's imageView a TouchImageView,
        // otherwise the casts below throw.
        super.setPrimaryItem(container, position, object);
        // Called repeatedly for the same page, so work happens only when the primary position
        // changes. The previous page is reset before the new one is recorded.
        if (currentPosition != position) {
            GalleryViewPager pager = (GalleryViewPager)container;
            if (pager.currentView != null) {
                pager.currentView.reset();
            }
            currentPosition = position;
            ((GalleryViewPager) container).currentView = (TouchImageView) ((View) object).findViewById(R.id.imageView);
        }
    }
}
