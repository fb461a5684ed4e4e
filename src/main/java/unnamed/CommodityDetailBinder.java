/*
 * Binds a loaded commodity detail result onto the page view, then asks the page activity to load
 * the page. run first copies the banner, secondary, spec and thumb actions, the image paths and
 * the gallery items into the view. The rest of run, and the click listeners it installs, read
 * these values back through the view's getters, so those setters must come first. Each section is
 * then shown, hidden or filled from the result. Every listener keeps this binder so it can reach
 * the view, activity and result later.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextPaint;
import android.view.View;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.CommodityDetailPageView;

/**
 * This Runnable touches views, so it must run on the main thread. A null result skips all binding
 * but still triggers the page load at the end of run.
 */
public final class CommodityDetailBinder implements Runnable
{
  /**
   * Page view being filled; the click listeners created in run also read it.
   */
  final CommodityDetailPageView view;
  /**
   * Parsed detail result; when it is null, run binds nothing.
   */
  final DetailData result;
  /**
   * Activity used to load images, build image URLs and launch actions from the listeners.
   */
  final Activity activity;
	
	public CommodityDetailBinder(CommodityDetailPageView pageView,DetailData detail, Activity activity){
		this.view = pageView;
		this.result = detail;
		this.activity = activity;
	}
	@Override
	public void run() {
		if(this.result!=null){
			CommodityDetailPageView.setBanner(view, this.result.commodity.bannerAction);
			CommodityDetailPageView.setSecondaryAction(view, this.result.secondary.secondaryAction);
			CommodityDetailPageView.setImagePaths(view, this.result.commodity.imagePaths);
			CommodityDetailPageView.setSpecAction(view, this.result.spec.specAction);
			CommodityDetailPageView.setThumbAction(view, this.result.thumb.thumbAction);
			CommodityDetailPageView.setItems(view, this.result.gallery);
			
			if (result.commodity != null) {
		          // Only the first image path drives the large thumbnail; an empty first path
		          // leaves the thumbnail with no image and no click handler.
		          if (!CommodityDetailPageView.getImagePaths(view)[0].equals(""))
		          {
		            // The side is 95% of the screen width, multiplied before dividing to keep
		            // integer precision: a screenWidth of 1080 gives 95 * 1080 / 100 = 1026
		            // pixels.
		            int size = 95 * CommodityDetailPageView.getActivity(view).screenWidth / 100;
		            CommodityDetailPageView.getThumbnailView(view).getLayoutParams().width = size;
		            CommodityDetailPageView.getThumbnailView(view).getLayoutParams().height = size;
		            // The image URL is built for the same square size as the view, so the
		            // requested image matches the layout.
		            CommodityDetailPageView.getActivity(view).imageLoader.displayImage(this.activity, ApiClient.buildImageUrl(this.activity,CommodityDetailPageView.getImagePaths(view)[0], size, size), CommodityDetailPageView.getThumbnailView(view), CommodityDetailPageView.getActivity(view).displayOptions,size,size,null,0);
		            CommodityDetailPageView.getThumbnailView(view).setOnClickListener(new ThumbnailClickListener(this));
		          }
		          // An empty title, subtitle or price leaves whatever the view already shows; the
		          // text is not cleared.
		          if (!result.commodity.title.equals(""))
		          {
		        	  CommodityDetailPageView.getTitleView(view).setText(result.commodity.title);
		          }
		          if (!result.commodity.subtitle.equals(""))
		          {
		        	  CommodityDetailPageView.getSubtitleView(view).setText(result.commodity.subtitle);
		          }
		          if (!result.commodity.price.equals(""))
		          {
		        	  CommodityDetailPageView.getPriceView(view).setText(result.commodity.price);
		          }
		          // Old price, sale, tag and stock each hide their view when empty, so no stale
		          // text stays visible; the old price is also drawn struck through.
		          if (!result.commodity.oldPrice.equals(""))
		          {
		        	  CommodityDetailPageView.getOldPriceView(view).setVisibility(View.VISIBLE);
		        	  CommodityDetailPageView.getOldPriceView(view).setText(result.commodity.oldPrice);
		        	  CommodityDetailPageView.getOldPriceView(view).getPaint().setFlags(TextPaint.STRIKE_THRU_TEXT_FLAG);
		          }
		          else {
		        	  CommodityDetailPageView.getOldPriceView(view).setVisibility(View.GONE);
		          }
		          if (!result.commodity.sale.equals(""))
		          {
		        	  CommodityDetailPageView.getSaleView(view).setVisibility(View.VISIBLE);
		        	  CommodityDetailPageView.getSaleView(view).setText(result.commodity.sale);
		          }
		          else
		          {
		        	  CommodityDetailPageView.getSaleView(view).setVisibility(View.GONE);
		          }
		          if (!result.commodity.tag.equals(""))
		          {
		        	  CommodityDetailPageView.getTagView(view).setVisibility(View.VISIBLE);
		        	  CommodityDetailPageView.getTagView(view).setText(result.commodity.tag);
		          }
		          else
		          {
		        	  CommodityDetailPageView.getTagView(view).setVisibility(View.GONE);
		          }
		          if (!result.commodity.stock.equals(""))
		          {
		        	  CommodityDetailPageView.getStockView(view).setVisibility(View.VISIBLE);
		        	  CommodityDetailPageView.getStockView(view).setText(result.commodity.stock);
		          }
		          else
		          {
		        	  CommodityDetailPageView.getStockView(view).setVisibility(View.GONE);
		          }
		          // The button is hidden when the result has no button description or when no
		          // banner action was stored on the view at the start of run.
		          if ((result.commodity.bannerButton == null) || (CommodityDetailPageView.getBanner(view) == null))
		          {
		        	  CommodityDetailPageView.getBannerButton(view).setVisibility(View.GONE);
		          }
		          else
		          {
		            if (result.commodity.bannerButton.visible)
		            {
		              CommodityDetailPageView.getBannerButton(view).setVisibility(View.VISIBLE);
		              CommodityDetailPageView.getBannerButton(view).setClickable(true);
		              CommodityDetailPageView.getBannerLabel(view).setText(result.commodity.bannerButton.label);
		              // A disabled button stays visible and clickable, but it gets the gray
		              // background and no listener is set here.
		              if (!result.commodity.bannerButton.disabled)
		              {
		                // background depends on the button style
		                switch (result.commodity.bannerButton.style)
		                {
		                // Style 0 is gray, 1 orange and 2 red; any other value keeps the current
		                // background but still gets the listener.
		                case 0:
		                	CommodityDetailPageView.getBannerButton(view).setBackgroundResource(R.drawable.ws_btn_gray);
		                  break;
		                case 1:
		                	CommodityDetailPageView.getBannerButton(view).setBackgroundResource(R.drawable.ws_btn_orange);
		                  break;
		                case 2:
		                	CommodityDetailPageView.getBannerButton(view).setBackgroundResource(R.drawable.ws_btn_red);
		                }
		              	CommodityDetailPageView.getBannerButton(view).setOnClickListener(new BannerClickListener(this));
		              }
		              else
		              {
		            	  CommodityDetailPageView.getBannerButton(view).setBackgroundResource(R.drawable.ws_btn_gray);
		              }
		            }
		            else
		            {
		            	CommodityDetailPageView.getBannerButton(view).setVisibility(View.GONE);
		            }
		          }
		          // The secondary section is shown only when it has a title. Its price and
		          // description are set only when non-empty, and it becomes clickable only if a
		          // secondary action was stored.
		          if (result.secondary.title.equals(""))
		          {
		        	  CommodityDetailPageView.getSecondaryLayout(view).setVisibility(View.GONE);
		          }
		          else
		          {
		        	  CommodityDetailPageView.getSecondaryLayout(view).setVisibility(View.VISIBLE);
		            if (!result.secondary.title.equals(""))
		            {
		            	CommodityDetailPageView.getSecondaryTitleView(view).setText(result.secondary.title);
		            }
		            if (!result.secondary.price.equals(""))
		            {
		            	CommodityDetailPageView.getSecondaryPriceView(view).setText(result.secondary.price);
		            }
		            if (!result.secondary.description.equals(""))
		            {
		            	CommodityDetailPageView.getSecondaryDescView(view).setText(result.secondary.description);
		            }
		            if (CommodityDetailPageView.getSecondaryAction(view) != null)
		              CommodityDetailPageView.getSecondaryLayout(view).setOnClickListener(new SecondaryClickListener(this));
		          }
		          // Same rules as the banner button: hidden without a button description or a
		          // stored spec action, gray with no listener when disabled, styled 0/1/2
		          // otherwise.
		          if ((result.spec.specButton == null) || (CommodityDetailPageView.getSpecAction(view) == null))
		          {
		        	  CommodityDetailPageView.getSpecButton(view).setVisibility(View.GONE);
		          }
		          else
		          {
		            if (result.spec.specButton.visible)
		            {
		            	CommodityDetailPageView.getSpecButton(view).setVisibility(View.VISIBLE);
		            	CommodityDetailPageView.getSpecButton(view).setClickable(true);
		            	CommodityDetailPageView.getSpecLabel(view).setText(result.spec.specButton.label);
		              if (!result.spec.specButton.disabled)
		              {
		                switch (result.spec.specButton.style)
		                {
		                case 0:
		                	CommodityDetailPageView.getSpecButton(view).setBackgroundResource(R.drawable.ws_btn_gray);
		                  break;
		                case 1:
		                	CommodityDetailPageView.getSpecButton(view).setBackgroundResource(R.drawable.ws_btn_orange);
		                  break;
		                case 2:
		                	CommodityDetailPageView.getSpecButton(view).setBackgroundResource(R.drawable.ws_btn_red);
		                }
		                CommodityDetailPageView.getSpecButton(view).setOnClickListener(new SpecButtonClickListener(this));
		              }
		              else
		              {
		            	  CommodityDetailPageView.getSpecButton(view).setBackgroundResource(R.drawable.ws_btn_gray);
		              }
		            }
		            else
		            {
		            	CommodityDetailPageView.getSpecButton(view).setVisibility(View.GONE);
		            }
		          }
		          // The thumb row's visibility depends on its text, not on its image URL.
		          if (result.thumb.text.equals(""))
		          {
		        	  CommodityDetailPageView.getThumbLayout(view).setVisibility(View.GONE);
		          }
		          else
		          {
		        	  CommodityDetailPageView.getThumbLayout(view).setVisibility(View.VISIBLE);
		            if (!result.thumb.imageUrl.equals(""))
		            {
		              // The square load size is the thumb view's current width passed through
		              // DisplayUtil.dipToPx.
		              int size = DisplayUtil.dipToPx(activity, CommodityDetailPageView.getThumbView(view).getWidth());
		              CommodityDetailPageView.getActivity(view).imageLoader.displayImage(this.activity, ApiClient.buildImageUrl(this.activity,result.thumb.imageUrl, size, size), CommodityDetailPageView.getThumbView(view), CommodityDetailPageView.getActivity(view).displayOptions,size,size,null,0);
		            }
		            if (!result.thumb.text.equals(""))
		            {
		            	CommodityDetailPageView.getThumbText(view).setText(result.thumb.text);
		            }
		            if (!result.thumb.icon.equals(""))
		            {
		              // a bundled drawable is used when one matches, otherwise the icon is loaded as an image
		              int drawableId = DisplayUtil.getDrawableId(CommodityDetailPageView.getActivity(view), result.thumb.icon);
		              // The icon string is loaded at the image view's current width and height,
		              // with "png" as the extra argument.
		              if (drawableId == 0)
		            	  CommodityDetailPageView.getActivity(view).imageLoader.displayImage(this.activity, result.thumb.icon, CommodityDetailPageView.getThumbImage(view), CommodityDetailPageView.getActivity(view).displayOptions,CommodityDetailPageView.getThumbImage(view).getWidth(),CommodityDetailPageView.getThumbImage(view).getHeight(),"png",1);
		              else {
		            	  CommodityDetailPageView.getThumbImage(view).setImageResource(drawableId);
		              }
		            }
		            if (CommodityDetailPageView.getThumbAction(view) != null)
		              CommodityDetailPageView.getThumbLayout(view).setOnClickListener(new ImageClickListener(this));
		          }
		          // Only the first gallery item's URL is checked; later items are not. Otherwise
		          // the adapter reads the items stored on the view at the start of run.
		          if ((result.gallery == null) || (result.gallery.size() == 0) || (result.gallery.get(0).imageUrl.equals("")))
		            CommodityDetailPageView.getGalleryContainer(view).setVisibility(View.GONE);
		          else
		          {
		        	  CommodityDetailPageView.getGalleryContainer(view).setVisibility(View.VISIBLE);
		            CommodityImageAdapter adapter = new CommodityImageAdapter(view, CommodityDetailPageView.getActivity(view));
		            CommodityDetailPageView.getGalleryList(view).setAdapter(adapter);
		          }
		          // The share button is wired whenever a commodity is present, and it uses this
		          // result's title and first image.
		          CommodityDetailPageView.getShareButton(view).setImageResource(R.drawable.ws_share);
		          CommodityDetailPageView.getShareButton(view).setOnClickListener(new ShareClickListener(this));
			}
		}
		// This runs even when the result is null, so the page load is requested after every
		// binding attempt.
		CommodityDetailPageView.getActivity(view).loadPage(CommodityDetailPageView.getResult(view));
	}
}
