/*
 * Builds the onboarding pager, with one page per drawable id, each inflated from the same layout
 * with its background image loaded through the image loader. Pages 0 to 4 show three slogan images
 * chosen for that page and slide the first slogan in. Page 5 hides the slogans and shows the join
 * images and the register, login and storehouse buttons. Page widgets live in fields that each
 * instantiateItem call overwrites, so they refer to the most recently built page, which
 * startSloganAnimation relies on.
 */
package com.j1j2.utils.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import com.j1j2.priverix.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class GuidePagerAdapter extends PagerAdapter{
	
	/**
	 * Reassigned by every instantiateItem call, so it holds the last page built, not necessarily
	 * the one on screen.
	 */
	private View pageView;
	private ImageView guideImage;
	
	private Button button1;
	private Button button2;
	private Button storehouseButton;
	
	private ImageView slogan1;
	private ImageView slogan2;
	private ImageView slogan3;
	private ImageView joinImage;
	private ImageView joinImage1;
	private ImageView joinImage2;
	/**
	 * Recreated on every call to startSloganAnimation.
	 */
	private TranslateAnimation slideAnimation;
	
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
	Activity activity;
	/**
	 * Resource ids of the page backgrounds; their count is the page count.
	 */
	private int[] imageIds;
	/**
	 * Rebuilt by initDisplayOptions each time a page is instantiated.
	 */
	private DisplayImageOptions displayOptions;
	
	public GuidePagerAdapter(Activity activity, int[] imageIds){
		
		this.imageIds = imageIds;
		this.activity = activity;
	}
	
    /**
     * Uses the transport drawable for loading, empty URI and failure alike, caches in memory and
     * on disk, honours EXIF orientation, and a corner radius of 0 leaves corners square.
     */
    public void initDisplayOptions()
    {
    	displayOptions = new DisplayImageOptions.Builder()
        	.showImageOnLoading(R.drawable.transport)
        	.showImageForEmptyUri(R.drawable.transport)
        	.showImageOnFail(R.drawable.transport)
        	.cacheInMemory(true)
        	.cacheOnDisk(true)
        	.considerExifParams(true)
        	.displayer(new RoundedBitmapDisplayer(0))
        	.build();
    }
    
    /**
     * TranslateAnimation values are offsets from the view's own place. Both X values equal
     * slogan1's left edge, which is 0 before layout, so the image only slides down from 300 px
     * above its place over 1500 ms.
     */
    public void startSloganAnimation()
    {
		slideAnimation = new TranslateAnimation(slogan1.getLeft(), slogan1.getLeft(), -300, 0);
		slideAnimation.setDuration(1500  );
		slogan1.setAnimation(slideAnimation);
    }
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public int getCount() {
		// imageIds.length sets the page count, while the switch below defines layouts only for
		// positions 0 to 5.
		return imageIds.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		
		// Inflated with attachToRoot false because the view is added to the pager explicitly
		// further down.
		pageView = LayoutInflater.from(activity).inflate(R.layout.guide_view, container, false);
		
		// Must run before displayImage below, which uses displayOptions; rebuilding them for each
		// page gives identical options.
		initDisplayOptions();
		
		guideImage   = (ImageView)pageView.findViewById(R.id.guide_view_img);
		slogan1      = (ImageView)pageView.findViewById(R.id.guide_activity_slogan_1);
		slogan2      = (ImageView)pageView.findViewById(R.id.guide_activity_slogan_2);
		slogan3      = (ImageView)pageView.findViewById(R.id.guide_activity_slogan_3);
		joinImage    = (ImageView)pageView.findViewById(R.id.guide_activity_join_img);
		joinImage1   = (ImageView)pageView.findViewById(R.id.guide_activity_join_img1);
		joinImage2   = (ImageView)pageView.findViewById(R.id.guide_activity_join_img2);
		
		button1      = (Button)pageView.findViewById(R.id.guide_activity_btn1);
		button2      = (Button)pageView.findViewById(R.id.guide_activity_btn2);
		storehouseButton = (Button)pageView.findViewById(R.id.guide_activity_storehouse_btn);
		
		// Each case sets the visibility of every widget; positions above 5 keep whatever the
		// layout declares.
		switch(position)
		{
		case 0: slogan1.setVisibility(View.VISIBLE); slogan2.setVisibility(View.VISIBLE); slogan3.setVisibility(View.VISIBLE);
				joinImage.setVisibility(View.INVISIBLE); joinImage1.setVisibility(View.INVISIBLE); joinImage2.setVisibility(View.INVISIBLE);
				button1.setVisibility(View.INVISIBLE); button2.setVisibility(View.INVISIBLE); storehouseButton.setVisibility(View.INVISIBLE);
				slogan1.setImageResource(R.drawable.guide_activity_slogan_1_1);
				slogan2.setImageResource(R.drawable.guide_activity_slogan_2_1);
				slogan3.setImageResource(R.drawable.guide_activity_slogan_3_1);
				// Animates this page's slogan1, because the fields now point at the views just
				// found.
				startSloganAnimation();
			    break;
		  
		case 1 : slogan1.setVisibility(View.VISIBLE); slogan2.setVisibility(View.VISIBLE); slogan3.setVisibility(View.VISIBLE);
				 joinImage.setVisibility(View.INVISIBLE); joinImage1.setVisibility(View.INVISIBLE); joinImage2.setVisibility(View.INVISIBLE);
				 button1.setVisibility(View.INVISIBLE);   button2.setVisibility(View.INVISIBLE); storehouseButton.setVisibility(View.INVISIBLE);
				 slogan1.setImageResource(R.drawable.guide_activity_slogan_1_2);
				 slogan2.setImageResource(R.drawable.guide_activity_slogan_2_2);
				 slogan3.setImageResource(R.drawable.guide_activity_slogan_3_2);
				 startSloganAnimation();
				 break;
		  
		case 2 : slogan1.setVisibility(View.VISIBLE); slogan2.setVisibility(View.VISIBLE); slogan3.setVisibility(View.VISIBLE);
				 joinImage.setVisibility(View.INVISIBLE); joinImage1.setVisibility(View.INVISIBLE); joinImage2.setVisibility(View.INVISIBLE);
				 button1.setVisibility(View.INVISIBLE); button2.setVisibility(View.INVISIBLE); storehouseButton.setVisibility(View.INVISIBLE);
				 slogan1.setImageResource(R.drawable.guide_activity_slogan_1_3);
				 slogan2.setImageResource(R.drawable.guide_activity_slogan_2_3);
				 slogan3.setImageResource(R.drawable.guide_activity_slogan_3_3);
				 startSloganAnimation();
			     break;
		  
		case 3 : slogan1.setVisibility(View.VISIBLE); slogan2.setVisibility(View.VISIBLE); slogan3.setVisibility(View.VISIBLE);
				 joinImage.setVisibility(View.INVISIBLE); joinImage1.setVisibility(View.INVISIBLE); joinImage2.setVisibility(View.INVISIBLE);
				 button1.setVisibility(View.INVISIBLE); button2.setVisibility(View.INVISIBLE); storehouseButton.setVisibility(View.INVISIBLE);
				 slogan1.setImageResource(R.drawable.guide_activity_slogan_1_4);
				 slogan2.setImageResource(R.drawable.guide_activity_slogan_2_4);
				 slogan3.setImageResource(R.drawable.guide_activity_slogan_3_4);
				 startSloganAnimation();
				 break;
		  
		case 4 : slogan1.setVisibility(View.VISIBLE);  slogan2.setVisibility(View.VISIBLE); slogan3.setVisibility(View.VISIBLE);
				 joinImage.setVisibility(View.INVISIBLE); joinImage1.setVisibility(View.INVISIBLE); joinImage2.setVisibility(View.INVISIBLE);
				 button1.setVisibility(View.INVISIBLE);   button2.setVisibility(View.INVISIBLE); storehouseButton.setVisibility(View.INVISIBLE);
				 slogan1.setImageResource(R.drawable.guide_activity_slogan_1_5);
				 slogan2.setImageResource(R.drawable.guide_activity_slogan_2_5);
				 slogan3.setImageResource(R.drawable.guide_activity_slogan_3_5);
				 startSloganAnimation();
			     break;
		  
		// On the last page there is no slogan animation, and only this case makes the three
		// buttons visible.
		case 5 : slogan1.setVisibility(View.INVISIBLE); slogan2.setVisibility(View.INVISIBLE); slogan3.setVisibility(View.INVISIBLE);
				 joinImage.setVisibility(View.VISIBLE);  joinImage1.setVisibility(View.VISIBLE); joinImage2.setVisibility(View.VISIBLE);
				 button1.setVisibility(View.VISIBLE);    button2.setVisibility(View.VISIBLE); storehouseButton.setVisibility(View.VISIBLE);
			     break;
		}
		
		// Listeners go on every page, but INVISIBLE buttons get no taps, so for ids 0 to 5 only
		// page 5's buttons respond.
		button1.setOnClickListener(new GoToRegisterListener(this));
		button2.setOnClickListener(new GoToLoginListener(this));
		storehouseButton.setOnClickListener(new GuideFinishListener(this));
		
		imageLoader.displayImage("drawable://" + imageIds[position], guideImage, displayOptions, null, null);
		
		((ViewPager) container).addView(pageView);

		// Tags the view with its position; the pager itself matches pages through
		// isViewFromObject.
		pageView.setTag(position);
		
		return pageView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page view is its own key, exactly as instantiateItem returns it.
		return view == object;
	}
}
