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

import com.a.a.b.d_2;
import com.a.a.b.g_2;

import java.util.ArrayList;

import me.jalnotec.R;
import me.jalnotec.item.ArticleInfo;
import me.jalnotec.item.NewsItem;
import me.jalnotec.util.ImageOptions;

/**
 * List adapter with two row layouts, chosen by each NewsItem's B() value. It also flattens the
 * items into the ArticleInfo list that the click listeners pass to detail screens.
 */
public class NewsAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
    protected g_2 imageLoader = g_2.a();
    
    private com.a.a.b.f.a_2 imageListener = new FadeInImageListener();
    
	ArrayList items;
	d_2 displayOptions;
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
	 * Returns the position of the first entry whose b() equals targetId. When nothing matches it
	 * returns 0, the same as a match on the first entry.
	 */
	protected int indexOfId(ArrayList detailList,String targetId){
		int index=0;
		for( int i=0;i<detailList.size();i++ ){
			if( ((ArticleInfo)detailList.get(i)).b().equals(targetId) ){
				index =i;
				break;
			}
		}
		return index;
	}
	
	/**
	 * Flattens items into detail entries. An item whose B() is "2" gives one entry. Any other item
	 * gives one entry if C() holds and another if D() holds, each read from its own field set.
	 * Example: ["2", other with C and D] gives three entries, numbered 0, 1, 2.
	 */
	protected ArrayList buildDetailList(ArrayList articleList) {
		ArrayList detailList = new ArrayList();
		for( int i=0;i<articleList.size();i++ ){
			if(((NewsItem)articleList.get(i)).B().equals("2")){
				ArticleInfo articleInfo =  new ArticleInfo();
				articleInfo.f(((NewsItem)articleList.get(i)).o());
				articleInfo.b(((NewsItem)articleList.get(i)).c());
				articleInfo.a(((NewsItem)articleList.get(i)).B());
				detailList.add(articleInfo);
			}else{				
				NewsItem temp = ((NewsItem)articleList.get(i));
				if(temp.C()){	
					ArticleInfo articleInfo =  new ArticleInfo();
					articleInfo.b(temp.c());
					articleInfo.e(temp.l());
					articleInfo.d(temp.k());
					articleInfo.a(temp.B());
					articleInfo.c(temp.d());
					articleInfo.f(temp.o());
					articleInfo.g(temp.p());
					articleInfo.a(temp.B());
					articleInfo.h(temp.g());
					detailList.add(articleInfo);
				}
				if(temp.D()){
					ArticleInfo articleInfo1 =  new ArticleInfo();
					articleInfo1.b(temp.q());
					articleInfo1.e(temp.w());
					articleInfo1.d(temp.v());
					articleInfo1.a(temp.B());
					articleInfo1.c(temp.r());
					articleInfo1.f(temp.y());
					articleInfo1.g(temp.A());
					articleInfo1.a(temp.B());
					articleInfo1.h(temp.u());
					detailList.add(articleInfo1);
				}
			}
		}
		
		// Entries are numbered only after all are added, so each number equals the position
		// indexOfId returns for it.
		if(detailList.size()>0){
			for( int i=0;i<detailList.size();i++ ){
				((ArticleInfo)detailList.get(i)).a(i);
			}
		}
		
		return detailList;
	}
	
	 public NewsItem getNewsItem(int mPosition){
    	return (NewsItem) items.get(mPosition);
    }
	 /**
	  * Returns null when no entry's b() equals targetArticle; the listeners use that to skip
	  * navigation.
	  */
	 protected ArticleInfo findDetailById(ArrayList detailList,String targetArticle) {
			ArticleInfo detailItem=null;
			for(int i=0;i<detailList.size();i++){
				if(((ArticleInfo)detailList.get(i)).b().equals(targetArticle)){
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
		// B() must parse as an int or this throws. Only 1 gives the image row; every other number
		// gives the text row.
		return  Integer.parseInt(((NewsItem) items.get(position)).B()) == 1 ? viewTypeImage : viewTypeText;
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
		    		newsHolder.contentLayout = (View)convertView.findViewById(R.id.contentLayout);
		    		newsHolder.coverImage = (ImageView)convertView.findViewById(R.id.coverImageView);
		    		newsHolder.coverBadge = (ImageView)convertView.findViewById(R.id.badgeImageView);
		    		newsHolder.authorText= (TextView)convertView.findViewById(R.id.textdetail);
		    		newsHolder.summaryText= (TextView)convertView.findViewById(R.id.textcommd);
		    		newsHolder.titleText = (TextView)convertView.findViewById(R.id.textTittle);
		    		newsHolder.timeText = (TextView)convertView.findViewById(R.id.textMins);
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
    		String imgurl1 = null;
    		String tag2;
    		String title1 = null;
    		String abstracts = null;

    		imgurl1 = newsItem.f();
    		tag2 = newsItem.t();
    		title1 = newsItem.e();;
    		abstracts = newsItem.s();
    		
    		// The wrappers are built on every bind so each load targets this row's views.
    		com.a.a.b.e.b_2 imageAware = new com.a.a.b.e.b_2(newsHolder.coverImage, false);
            com.a.a.b.e.b_2 imageAwareBadge = new com.a.a.b.e.b_2(newsHolder.coverBadge, false);
    		imageLoader.a(imgurl1, imageAware, displayOptions, this.imageListener);
    		imageLoader.a(tag2, imageAwareBadge, displayOptions, this.imageListener);
    		newsHolder.authorText.setText(title1);
    		newsHolder.summaryText.setText(abstracts);
    		newsHolder.titleText.setText(newsItem.k());
    		newsHolder.timeText.setText(newsItem.v());
    		
			// An empty n() leaves the tag as it was. A non-empty value must be a number, and
			// values outside 0 to 3 set no background either.
			if (!TextUtils.isEmpty(newsItem.n())) {
				int tagValue = Integer.valueOf(newsItem.n());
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

			// Same rules as the left tag, read from x().
			if (!TextUtils.isEmpty(newsItem.x())) {
				int tagValue2 = Integer.valueOf(newsItem.x());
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
    		
			// This only decides visibility for rows without a summary. Whenever s() is non-empty,
			// the block below sets the layout visible again.
			if(newsItem.z()==1){
				((View)convertView.findViewById(R.id.contentLayout)).setVisibility(android.view.View.VISIBLE);
			}else{
				((View)convertView.findViewById(R.id.contentLayout)).setVisibility(android.view.View.INVISIBLE);
			}

    		// without a summary the second entry is hidden and not clickable
    		if(TextUtils.isEmpty(newsItem.s())){
    			newsHolder.coverBadge.setVisibility(android.view.View.INVISIBLE);
    			newsHolder.summaryText.setVisibility(android.view.View.INVISIBLE);
    			newsHolder.timeText.setVisibility(android.view.View.INVISIBLE);
    			newsHolder.rightTagImage.setVisibility(android.view.View.INVISIBLE);
    			convertView.findViewById(R.id.contentLayout).setClickable(false);
    		}else{
    			convertView.findViewById(R.id.contentLayout).setVisibility(android.view.View.VISIBLE);
    			convertView.findViewById(R.id.contentLayout).setClickable(true);
    			newsHolder.coverBadge.setVisibility(android.view.View.VISIBLE);
    			newsHolder.summaryText.setVisibility(android.view.View.VISIBLE);
    			newsHolder.timeText.setVisibility(android.view.View.VISIBLE);
    			newsHolder.rightTagImage.setVisibility(android.view.View.VISIBLE);
    		}
    		
    		// Listeners are replaced on every bind so a recycled row opens its current item, not
    		// the one it first showed.
    		convertView.findViewById(R.id.imageTittle).setOnClickListener(new NewsItemClickListener(this, newsItem));
    		
    		// contentLayout opens the entry looked up by q(), the id of the D() fields;
    		// imageTittle above opens the one looked up by c().
    		convertView.findViewById(R.id.contentLayout).setOnClickListener(new NewsTitleClickListener(this, newsItem));
			break;
    	case viewTypeText:
    		
    		// Text rows load only f() and set only the label and container click.
    		com.a.a.b.e.b_2 imageAware1 = new com.a.a.b.e.b_2(newsImageViewHolder.thumbnail, false);
    		imageLoader.a(newsItem.f(), imageAware1, displayOptions, this.imageListener);


			newsImageViewHolder.container.setOnClickListener(new NewsFragmentClickListener(this, newsItem));


			newsImageViewHolder.label.setText(newsItem.e());
    		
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
