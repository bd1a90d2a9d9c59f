package me.jalnotec.adapter;

import android.app.Activity;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import me.jalnotec.R;
import me.jalnotec.item.ArticleInfo;
import me.jalnotec.item.NewsItem;
import me.jalnotec.util.ImageOptions;

/**
 * List adapter with two row layouts, chosen by each NewsItem's getLineType() value. It also flattens the
 * items into the ArticleInfo list that the click listeners pass to detail screens.
 */
public class NewsAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    
    private com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageListener = new FadeInImageListener();
    
	ArrayList items;
	DisplayImageOptions displayOptions;
	Activity activity;
	String title;
	/**
	 * Row type ids must stay within 0 to getViewTypeCount()-1. That lets the list hand back a
	 * recycled view whose tag holder matches the type.
	 */
	final int viewTypeImage = 0;
	final int viewTypeText  = 1;
	boolean isGameMode = false;
	
	public NewsAdapter(Activity context, ArrayList items,String title,boolean mode) {
		this.activity = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
		displayOptions =  ImageOptions.avatarDisplayOptions();
		this.title=title;
		isGameMode = mode;
	}
	/**
	 * Returns the position of the first entry whose getAid() equals targetId. When nothing matches it
	 * returns 0, the same as a match on the first entry.
	 */
	protected int indexOfId(ArrayList detailList,String targetId){
		int index=0;
		for( int i=0;i<detailList.size();i++ ){
			if( ((ArticleInfo)detailList.get(i)).getAid().equals(targetId) ){
				index =i;
				break;
			}
		}
		return index;
	}
	
	/**
	 * Flattens items into detail entries. An item whose getLineType() is "2" gives one entry. Any other item
	 * gives one entry if hasLeft() holds and another if hasRight() holds, each read from its own field set.
	 * Example: ["2", other with C and D] gives three entries, numbered 0, 1, 2.
	 */
	protected ArrayList buildDetailList(ArrayList articleList) {
		ArrayList detailList = new ArrayList();
		for( int i=0;i<articleList.size();i++ ){
			if(((NewsItem)articleList.get(i)).getLineType().equals("2")){
				ArticleInfo articleInfo =  new ArticleInfo();
				articleInfo.setLink(((NewsItem)articleList.get(i)).getLink());
				articleInfo.setAid(((NewsItem)articleList.get(i)).getAid());
				articleInfo.setType(((NewsItem)articleList.get(i)).getLineType());
				detailList.add(articleInfo);
			}else{				
				NewsItem temp = ((NewsItem)articleList.get(i));
				if(temp.hasLeft()){	
					ArticleInfo articleInfo =  new ArticleInfo();
					articleInfo.setAid(temp.getAid());
					articleInfo.setComments(temp.getComments());
					articleInfo.setViews(temp.getViews());
					articleInfo.setType(temp.getLineType());
					articleInfo.setMid(temp.getMid());
					articleInfo.setLink(temp.getLink());
					articleInfo.setLinkComment(temp.getLinkComment());
					articleInfo.setType(temp.getLineType());
					articleInfo.setPictures(temp.getPictures());
					detailList.add(articleInfo);
				}
				if(temp.hasRight()){
					ArticleInfo articleInfo1 =  new ArticleInfo();
					articleInfo1.setAid(temp.getRightAid());
					articleInfo1.setComments(temp.getRightComments());
					articleInfo1.setViews(temp.getRightViews());
					articleInfo1.setType(temp.getLineType());
					articleInfo1.setMid(temp.getRightMid());
					articleInfo1.setLink(temp.getRightLink());
					articleInfo1.setLinkComment(temp.getRightLinkComment());
					articleInfo1.setType(temp.getLineType());
					articleInfo1.setPictures(temp.getRightPictures());
					detailList.add(articleInfo1);
				}
			}
		}
		
		// Entries are numbered only after all are added, so each number equals the position
		// indexOfId returns for it.
		if(detailList.size()>0){
			for( int i=0;i<detailList.size();i++ ){
				((ArticleInfo)detailList.get(i)).setIndex(i);
			}
		}
		
		return detailList;
	}
	
	 public NewsItem getNewsItem(int position){
    	return (NewsItem) items.get(position);
    }
	 /**
	  * Returns null when no entry's getAid() equals targetArticle; the listeners use that to skip
	  * navigation.
	  */
	 protected ArticleInfo findDetailById(ArrayList detailList,String targetArticle) {
			ArticleInfo detailItem=null;
			for(int i=0;i<detailList.size();i++){
				if(((ArticleInfo)detailList.get(i)).getAid().equals(targetArticle)){
					detailItem = (ArticleInfo)detailList.get(i);
					break;
				}
			}
			return detailItem;
		}
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getNewsItem(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getItemViewType (int position) {
		// getLineType() must parse as an int or this throws. Only 1 gives the image row; every other number
		// gives the text row.
		return  Integer.parseInt(((NewsItem) items.get(position)).getLineType()) == 1 ? viewTypeImage : viewTypeText;
    }  
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewsViewHolder newsHolder = null;
		NewsImageViewHolder newsImageViewHolder = null;
		int itemViewType = getItemViewType(position);
    	// A new view gets a holder of its own type as its tag. A recycled view comes from the same
    	// type, since getItemViewType decides both, so the casts below hold.
    	if (convertView == null) {
	    	switch (itemViewType) {
		    	case viewTypeImage:
		    		convertView = inflater.inflate(R.layout.layout_news_list_item, null);
		    		newsHolder = new NewsViewHolder();
		    		newsHolder.contentLayout = convertView.findViewById(R.id.contentLayout);
		    		newsHolder.coverImage = (ImageView)convertView.findViewById(R.id.coverImageView);
		    		newsHolder.rightCoverImage = (ImageView)convertView.findViewById(R.id.badgeImageView);
		    		newsHolder.subjectText= (TextView)convertView.findViewById(R.id.textdetail);
		    		newsHolder.rightSubjectText= (TextView)convertView.findViewById(R.id.textcommd);
		    		newsHolder.viewsText = (TextView)convertView.findViewById(R.id.textTittle);
		    		newsHolder.rightViewsText = (TextView)convertView.findViewById(R.id.textMins);
		    		newsHolder.leftTagImage = (ImageView)convertView.findViewById(R.id.imagetag);
		    		newsHolder.rightTagImage = (ImageView)convertView.findViewById(R.id.textmintag);
		    		
		    		convertView.setTag(newsHolder);
		    		break;
		    	case viewTypeText:
		    		convertView = inflater.inflate(R.layout.layout_news_list_item_countdown, null);
		    		newsImageViewHolder = new NewsImageViewHolder();
		    		newsImageViewHolder.container = (LinearLayout) convertView.findViewById(R.id.paymentIconContainer);
		    		newsImageViewHolder.thumbnail = (ImageView) convertView.findViewById(R.id.paymentIcon);
		    		newsImageViewHolder.label = (TextView) convertView.findViewById(R.id.paymentDiscription);
		    		
		    		convertView.setTag(newsImageViewHolder);
		    		break;
		    	default:
		    		break;
	    	}
    	}else{
    		switch (itemViewType) {
	    	case viewTypeImage:
	    		newsHolder = (NewsViewHolder) convertView.getTag();
	    		break;
	    	case viewTypeText:
	    		newsImageViewHolder = (NewsImageViewHolder) convertView.getTag();
	    		break;
	    	default:
	    		break;
    		}
    	}
    	
    	
    	NewsItem newsItem = (NewsItem) items.get(position);
    	switch (itemViewType) {
    	case viewTypeImage:
    		String coverUrl = null;
    		String rightCoverUrl;
    		String subject = null;
    		String rightSubject = null;

    		coverUrl = newsItem.getCoverPic();
    		rightCoverUrl = newsItem.getRightCoverPic();
    		subject = newsItem.getSubject();
    		rightSubject = newsItem.getRightSubject();
    		
    		// The wrappers are built on every bind so each load targets this row's views.
    		com.nostra13.universalimageloader.core.imageaware.ImageViewAware imageAware = new com.nostra13.universalimageloader.core.imageaware.ImageViewAware(newsHolder.coverImage, false);
            com.nostra13.universalimageloader.core.imageaware.ImageViewAware rightCoverAware = new com.nostra13.universalimageloader.core.imageaware.ImageViewAware(newsHolder.rightCoverImage, false);
    		imageLoader.displayImage(coverUrl, imageAware, displayOptions, this.imageListener);
    		imageLoader.displayImage(rightCoverUrl, rightCoverAware, displayOptions, this.imageListener);
    		newsHolder.subjectText.setText(subject);
    		newsHolder.rightSubjectText.setText(rightSubject);
    		newsHolder.viewsText.setText(newsItem.getViews());
    		newsHolder.rightViewsText.setText(newsItem.getRightViews());
    		
			// An empty getType() shows no tag. A non-empty value must be a number, and values
			// outside 0 to 3 show no tag either.
			newsHolder.leftTagImage.setBackgroundResource(android.R.color.transparent);
			if (!TextUtils.isEmpty(newsItem.getType())) {
				int tagValue = Integer.valueOf(newsItem.getType());
				switch (tagValue) {
				case 0:
					newsHolder.leftTagImage.setBackgroundResource(android.R.color.transparent);
					break;
				case 1:
					newsHolder.leftTagImage.setBackgroundResource(R.drawable.news_tag_red);
					break;
				case 2:
					newsHolder.leftTagImage.setBackgroundResource(R.drawable.news_tag_green);
					break;
				case 3:
					newsHolder.leftTagImage.setBackgroundResource(R.drawable.news_tag_blue);
					break;
				}
			}

			// Same rules as the left tag, read from getRightType().
			newsHolder.rightTagImage.setBackgroundResource(android.R.color.transparent);
			if (!TextUtils.isEmpty(newsItem.getRightType())) {
				int tagValue2 = Integer.valueOf(newsItem.getRightType());
				switch (tagValue2) {
				case 0:
					newsHolder.rightTagImage.setBackgroundResource(android.R.color.transparent);
					break;
				case 1:
					newsHolder.rightTagImage.setBackgroundResource(R.drawable.news_tag_red);
					break;
				case 2:
					newsHolder.rightTagImage.setBackgroundResource(R.drawable.news_tag_green);
					break;
				case 3:
					newsHolder.rightTagImage.setBackgroundResource(R.drawable.news_tag_blue);
					break;
				}
			}
    		
			// This only decides visibility for rows without a summary. Whenever getRightSubject() is non-empty,
			// the block below sets the layout visible again.
			if(newsItem.getPairType()==1){
				convertView.findViewById(R.id.contentLayout).setVisibility(android.view.View.VISIBLE);
			}else{
				convertView.findViewById(R.id.contentLayout).setVisibility(android.view.View.INVISIBLE);
			}

    		// without a summary the second entry is hidden and not clickable
    		if(TextUtils.isEmpty(newsItem.getRightSubject())){
    			newsHolder.rightCoverImage.setVisibility(android.view.View.INVISIBLE);
    			newsHolder.rightSubjectText.setVisibility(android.view.View.INVISIBLE);
    			newsHolder.rightViewsText.setVisibility(android.view.View.INVISIBLE);
    			newsHolder.rightTagImage.setVisibility(android.view.View.INVISIBLE);
    			convertView.findViewById(R.id.contentLayout).setClickable(false);
    		}else{
    			convertView.findViewById(R.id.contentLayout).setVisibility(android.view.View.VISIBLE);
    			convertView.findViewById(R.id.contentLayout).setClickable(true);
    			newsHolder.rightCoverImage.setVisibility(android.view.View.VISIBLE);
    			newsHolder.rightSubjectText.setVisibility(android.view.View.VISIBLE);
    			newsHolder.rightViewsText.setVisibility(android.view.View.VISIBLE);
    			newsHolder.rightTagImage.setVisibility(android.view.View.VISIBLE);
    		}
    		
    		// Listeners are replaced on every bind so a recycled row opens its current item, not
    		// the one it first showed.
    		convertView.findViewById(R.id.imageTittle).setOnClickListener(new NewsItemClickListener(this, newsItem));
    		
    		// contentLayout opens the entry looked up by getRightAid(), the id of the right fields;
    		// imageTittle above opens the one looked up by getAid().
    		convertView.findViewById(R.id.contentLayout).setOnClickListener(new NewsTitleClickListener(this, newsItem));
			break;
    	case viewTypeText:
    		
    		// Text rows load only getCoverPic() and set only the label and container click.
    		com.nostra13.universalimageloader.core.imageaware.ImageViewAware imageAware1 = new com.nostra13.universalimageloader.core.imageaware.ImageViewAware(newsImageViewHolder.thumbnail, false);
    		imageLoader.displayImage(newsItem.getCoverPic(), imageAware1, displayOptions, this.imageListener);


			newsImageViewHolder.container.setOnClickListener(new NewsFragmentClickListener(this, newsItem));


			newsImageViewHolder.label.setText(newsItem.getSubject());
    		
    		break;
    	}
		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		// Must equal the number of distinct values getItemViewType returns.
		return 2;
	}
	
	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
	    // Null observers are ignored here, because the base observable throws
	    // IllegalArgumentException for null.
	    if (observer != null) {
	        super.unregisterDataSetObserver(observer);
	    }
	}
	
}
