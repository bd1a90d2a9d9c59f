/*
 * Binds NewsItem entries to feed-style rows with an avatar, nickname, formatted time, text,
 * picture, count and reply line. Images load through ImageFadeInListener, so each URI fades in
 * only on its first load. Tapping a row's container goes to WeiboClickListener, which turns the
 * items into a detail list with buildDetailList and finds the position with indexOfId.
 */
package me.jalnotec.adapter;

import android.content.Context;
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
import me.jalnotec.util.TimeUtil;

public class WeiboAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Read directly by WeiboClickListener to build its detail list, so every entry must be a
	 * NewsItem.
	 */
	ArrayList items;
	private DisplayImageOptions pictureOptions;
	private DisplayImageOptions avatarOptions; 
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener fadeListener = new ImageFadeInListener();
	
	Context context;
	public WeiboAdapter(Context context, ArrayList items) {
		this.context=context;
		this.items = items;
		inflater = LayoutInflater.from(context);
		avatarOptions = ImageOptions.avatarDisplayOptions();
		pictureOptions = ImageOptions.thumbnailOptions();
	}
	
	/**
	 * Scans for the first entry whose getAid() equals targetId. With no match the result is 0, the
	 * same as a hit on the first entry, so a caller can't tell the two apart. Each entry checked
	 * must have a non-null getAid(), or the equals call throws.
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
	 * Like NewsAdapter's version, but only the left fields are read. An item that isn't type "2"
	 * and lacks hasLeft() adds nothing. Example: ["2", hasLeft, not hasLeft] gives two entries, numbered 0
	 * and 1.
	 */
	protected ArrayList buildDetailList(ArrayList articleList) {
		ArrayList detailList = new ArrayList();
		for( int i=0;i<articleList.size();i++ ){
			// getLineType() must be non-null or this throws.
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

			}
		}
		
		// Numbers each entry with its position, so the stored index equals where it sits in this
		// list.
		if(detailList.size()>0){
			for( int i=0;i<detailList.size();i++ ){
				((ArticleInfo)detailList.get(i)).setIndex(i);
			}
		}
		
		return detailList;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the raw entry without a cast, unlike getView.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WeiboViewHolder holder;
		NewsItem newsItem = (NewsItem)items.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_weibo_list_item, null);
			holder = new WeiboViewHolder(this);
			holder.container = (LinearLayout)convertView.findViewById(R.id.weiboFrame);
			holder.avatarImage = (ImageView)convertView.findViewById(R.id.avatarIcon);
			holder.nickText = (TextView)convertView.findViewById(R.id.nickName);
			holder.dateText =  (TextView)convertView.findViewById(R.id.date);
			holder.actionText =  (TextView)convertView.findViewById(R.id.action);
			holder.contentText =  (TextView)convertView.findViewById(R.id.content);
			holder.pictureImage = (ImageView)convertView.findViewById(R.id.picture);
			holder.countText = (TextView)convertView.findViewById(R.id.countFlag);
			holder.replyText = (TextView)convertView.findViewById(R.id.reply);
			
			convertView.setTag(holder);
		} else {
			holder = (WeiboViewHolder) convertView.getTag();
		}
	    
		holder.dateText.setText( TimeUtil.formatChatTime(newsItem.getPublicTime()));
		holder.contentText.setText(newsItem.getSubject());
		holder.nickText.setText(newsItem.getNickName());
		// A fixed label, the same on every row.
		holder.actionText.setText("发表了");
		holder.countText.setText(newsItem.getViews());
		holder.replyText.setText(newsItem.getDescription());
	
		// Clears the nickname's compound drawables, so it shows no icons whatever the layout or
		// earlier code set.
		holder.nickText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		// Both loads pass fadeListener, which fades a URI in only the first time it completes
		// across all rows.
		imageLoader.displayImage( newsItem.getAvatar(), holder.avatarImage, avatarOptions, fadeListener);
		imageLoader.displayImage( newsItem.getCoverPic(), holder.pictureImage, pictureOptions, fadeListener);
		
		// A new listener is made on every bind and holds the current item, so a recycled row opens
		// the item it now shows.
		holder.container.setOnClickListener(new WeiboClickListener(this, newsItem));
		
		return convertView;
	}

}
