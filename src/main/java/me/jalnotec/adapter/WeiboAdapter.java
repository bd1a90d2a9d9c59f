package me.jalnotec.adapter;

import android.content.Context;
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
import me.jalnotec.util.TimeUtil;

/**
 * Single-layout list of NewsItem posts; a click opens the detail list built by buildDetailList.
 */
public class WeiboAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	ArrayList items;
	private d_2 pictureOptions;
	private d_2 avatarOptions; 
	protected g_2 imageLoader = g_2.a();
	
	private com.a.a.b.f.a_2 fadeListener = new ImageFadeInListener();
	
	Context context;
	public WeiboAdapter(Context context, ArrayList items) {
		this.context=context;
		this.items = items;
		inflater = LayoutInflater.from(context);
		avatarOptions = ImageOptions.avatarDisplayOptions();
		pictureOptions = ImageOptions.thumbnailOptions();
	}
	
	/**
	 * Returns 0 when no entry matches, the same as a match on the first entry.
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
	 * Like NewsAdapter's version, but only the C() fields are read. An item that isn't type "2"
	 * and lacks C() adds nothing. Example: ["2", C true, C false] gives two entries, numbered 0
	 * and 1.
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

			}
		}
		
		if(detailList.size()>0){
			for( int i=0;i<detailList.size();i++ ){
				((ArticleInfo)detailList.get(i)).a(i);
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
	    
		// Every text is set on each bind so a recycled row shows nothing from its previous post.
		holder.dateText.setText( TimeUtil.formatChatTime(newsItem.m()));
		holder.contentText.setText(newsItem.e());
		holder.nickText.setText(newsItem.b());
		holder.actionText.setText("发表了");
		holder.countText.setText(newsItem.k());
		holder.replyText.setText(newsItem.j());
	
		// Clears any compound drawables a recycled row may still carry on the nickname.
		holder.nickText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		imageLoader.a( newsItem.a(), holder.avatarImage, pictureOptions, fadeListener);
		imageLoader.a( newsItem.f(), holder.pictureImage, avatarOptions, fadeListener);
		
		// A new listener on every bind ties the click to this row's current item.
		holder.container.setOnClickListener(new WeiboClickListener(this, newsItem));
		
		return convertView;
	}

}
