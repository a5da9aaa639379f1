/*
 * Builds and posts status-bar notifications in several styles through one
 * NotificationCompat.Builder per instance, all under the id given to the constructor. The
 * constructor creates the channel and its group on Android O and later. Each notify method fills
 * the shared builder through setCompatBuilder, adds its own style, then posts through sent or
 * notificationManager.notify. Because the builder is reused, settings from an earlier call, such
 * as a style, carry into later posts unless overwritten. A new post replaces the notification
 * shown under that id.
 */
package com.ralvalor.eoa.commonutil;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.utils.Utils;

import java.util.ArrayList;
import java.util.Random;

public class NotifyUtils{
	private Context mContext;//上下文 从构造方法中初始化
	private NotificationManager notificationManager;//状态栏通知管理器
	/**
	 * Decoded once from the first largeIcon resource any instance receives and reused from then
	 * on, so a different largeIcon id passed later does not change the icon.
	 */
	private static Bitmap  largeIconBitMap=null;
	private int notificationId;      //通知Id,可以利用这个清除通知
	private Notification notification;
	private NotificationCompat.Builder cBuilder; //通知样式Builder

	/**
	 * 构造函数
 	 * @param context
	 * @param notifyId
	 * @param channelId
	 * @param channelDesc
	 * @param groupId
	 * @param groupName
	 */
	public NotifyUtils(Context context, int notifyId, String channelId, String channelDesc, String groupId, String groupName){
		mContext =context;
		notificationId =notifyId;
		notificationManager =(NotificationManager)mContext.getSystemService(Context.NOTIFICATION_SERVICE);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			createChannelId(channelId,channelDesc,groupId,groupName);
		}
		// The builder gets the channel id on every version; below O the system does not use it.
		cBuilder =new NotificationCompat.Builder(mContext, channelId);
	}
	/**
	 * 获取随机的Notification ID,可用于之后取消该通知
	 */
    public static int nextNotifyId(){
    	// Uses a new Random on each call and returns 0 through Integer.MAX_VALUE - 1; two calls
    	// can return the same id.
    	return new Random().nextInt(Integer.MAX_VALUE);    	
    }

    /**
	 * 创建渠道
	 * @param channelId
	 * @param channelDesc
	 * @param groupId
	 * @param groupName
	 */
	@RequiresApi(api = Build.VERSION_CODES.O)
	public void createChannelId(String channelId,String channelDesc,String groupId,String groupName){
		NotificationChannelGroup group = new NotificationChannelGroup(groupId, groupName);
		notificationManager.createNotificationChannelGroup(group);

		NotificationChannel channel = new NotificationChannel(channelId, channelDesc,
				NotificationManager.IMPORTANCE_DEFAULT);
		channel.setGroup(groupId);
		// SECRET hides these notifications on a secure lock screen.
		channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);

		notificationManager.createNotificationChannel(channel);
	}

	/**
	 * 正常通知状态栏消息需设置的参数,并需在最后sent()
	 * @param pendingIntent //点击通知时所触发
	 * @param largeIcon//设置通知栏大图标
	 * @param smallIcon //设置在状态栏中的小图标
	 * @param ticker//通知在状态栏中伴随的消息
	 * @param title//通知栏消息标题
	 * @param content//消息内容 如果notifyNormalSingLine()，则必须设置
	 * @param sound//是否使用默认通知音效
	 * @param vibrate//是否使用默认通知震动
	 * @param lights//是否使用默认闪灯
	 */
	private void setCompatBuilder(PendingIntent pendingIntent,int largeIcon,int smallIcon,String ticker,String title,String content,boolean sound,boolean vibrate,boolean lights){
		cBuilder.setContentIntent(pendingIntent)//设置通知PendingIntent,若 notify该Id所代表的通知已存在，则更新
				.setContentTitle(title)
				.setContentText(content)
				.setAutoCancel(true)//通知被点击后是否自动取消
				.setPriority(NotificationCompat.PRIORITY_MAX)
				.setWhen(System.currentTimeMillis())// 设置通知时间 
				.setVisibility(Notification.VISIBILITY_SECRET);

		//设置大图标
		if(null==largeIconBitMap)
			largeIconBitMap = BitmapFactory.decodeResource(mContext.getResources(), largeIcon);
		cBuilder.setLargeIcon(largeIconBitMap);

		//设置小图标
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
			cBuilder.setSmallIcon(smallIcon);
			cBuilder.setColor(Color.WHITE);
		}else{
			cBuilder.setSmallIcon(largeIcon);
		}

		//设置伴随通知出现在状态栏的单行Tips消息
		cBuilder.setTicker(ticker);

		// Each enabled option ORs in its default bit: sound and lights give DEFAULT_SOUND |
		// DEFAULT_LIGHTS, 1 | 4 = 5. With all three false the value stays 0, so no default sound,
		// vibration or lights are used.
		int flags = 0;//默认不设置任何属性
		if(sound)flags|=Notification.DEFAULT_SOUND; // 使用默认通知音效
		if(vibrate)flags|=Notification.DEFAULT_VIBRATE;// 使用默认通知震动
		if(lights)flags|=Notification.DEFAULT_LIGHTS;// 使用默认通知灯光效果
		cBuilder.setDefaults(flags);//设置默认属性
	}

	/**
	 * 默认样式
	 * @param pendingIntent
	 * @param largeIcon
	 * @param smallIcon
	 * @param ticker
	 * @param title
	 * @param content
	 * @param sound
	 * @param vibrate
	 * @param lights
	 */
	public void notifyNormalSingLine(PendingIntent pendingIntent,int largeIcon,int smallIcon,String ticker,String title,String content,boolean sound,boolean vibrate,boolean lights){
		setCompatBuilder(pendingIntent,largeIcon,smallIcon,ticker,title,content,sound,vibrate,lights);
		sent();//发送消息
	}

	/**
	 * 信箱样式，多行文本显示
	 * @param pendingIntent//点击通知时所触发
	 * @param smallIcon//设置在状态栏中的小图标
	 * @param largeIcon//设置通知栏大图标
	 * @param messageList//多行消息
	 * @param ticker//通知在状态栏中伴随的消息
	 * @param title//通知栏消息标题
	 * @param summary//通知栏消息内容
	 * @param sound//是否使用默认通知音效
	 * @param vibrate//是否使用默认通知震动
	 * @param lights//是否使用默认闪灯
	 */
	public void notifyMailbox(PendingIntent pendingIntent,int smallIcon, int largeIcon, ArrayList<String> messageList, String ticker, String title, String summary,boolean sound,boolean vibrate,boolean lights){
		setCompatBuilder(pendingIntent,largeIcon,smallIcon,ticker,title,summary,sound,vibrate,lights);

		if(null==largeIconBitMap)
			largeIconBitMap = BitmapFactory.decodeResource(mContext.getResources(), largeIcon);
		cBuilder.setLargeIcon(largeIconBitMap);
		// DEFAULT_ALL replaces the defaults built from sound, vibrate and lights, so this style
		// uses all three whatever was passed.
		cBuilder.setDefaults(Notification.DEFAULT_ALL);
		cBuilder.setAutoCancel(true);

		NotificationCompat.InboxStyle style=new NotificationCompat.InboxStyle();
			for (String msg : messageList) {
				style.addLine(msg);
			}
		// With three lines and title "Mail" the summary reads "[3条]Mail".
		style.setSummaryText("["+messageList.size()+"条]"+title);
        cBuilder.setStyle(style);
        sent();
	}
	
	/**
	 * 自定义View在通知栏显示，要求必须用RemoteViews加载自定义view
	 * @param views
	 * @param pendingIntent
	 * @param largeIcon
	 * @param smallIcon
	 * @param ticker
	 * @param sound//是否使用默认通知音效
	 * @param vibrate//是否使用默认通知震动
	 * @param lights//是否使用默认闪灯
	 */
	public void notifyCustomview(RemoteViews views,PendingIntent pendingIntent,int largeIcon,int smallIcon,String ticker,boolean sound,boolean vibrate,boolean lights){
		// Title and content are null because the RemoteViews supplies the visible layout.
		setCompatBuilder(pendingIntent,largeIcon,smallIcon,ticker,null,null,sound,vibrate,lights);

		notification= cBuilder.build();
		// The layout is assigned after build, so it replaces the content view the builder
		// produced; this method posts directly rather than through sent.
		notification.contentView = views;
		notificationManager.notify(notificationId, notification);
	}
	
	/**
	 * 发送一个通知栏消息,消息进度可见。
	 */
	public void notifyProgress(PendingIntent pendingIntent,int largeIcon,int smallIcon,String ticker,String title, String content,boolean sound,boolean vibrate,boolean lights) {
		setCompatBuilder(pendingIntent,largeIcon, smallIcon, ticker, title, content, sound, vibrate, lights);
		// Progress comes from a fixed loop on a new thread, not from any real work. It makes 11
		// posts at 0, 10 … 100 percent, 500 ms apart, then a final post with completion text. That
		// last post calls setProgress(0, 0, false), which removes the bar. The thread writes the
		// shared builder, so another notify call on this instance meanwhile mixes its settings
		// into these posts.
		new Thread(new Runnable(){
			@Override
			public void run() {
				for(int i=0;i<=100;i+=10){
					cBuilder.setProgress(100, i, false);
					sent();
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				cBuilder.setContentText("下载完成").setProgress(0, 0, false);
				sent();						
			}			   
		 }).start();		
	}

	/**
	 * 发送一个大图样式的通知
	 * @param pendingIntent
	 * @param largeIcon
	 * @param smallIcon
	 * @param ticker
	 * @param title
	 * @param content
	 * @param bigPic
	 * @param sound//是否使用默认通知音效
	 * @param vibrate//是否使用默认通知震动
	 * @param lights//是否使用默认闪灯
	 */
	public void notifyBigPic(PendingIntent pendingIntent,int largeIcon,int smallIcon,String ticker, String title,String content,int bigPic,boolean sound,boolean vibrate,boolean lights) {
		setCompatBuilder(pendingIntent,largeIcon,smallIcon,ticker,title,null,sound,vibrate,lights);

		NotificationCompat.BigPictureStyle bigPictureStyle=new NotificationCompat.BigPictureStyle();
		BitmapFactory.Options options=new BitmapFactory.Options();
		options.inScaled=true;//图片压缩,默认true：允许压缩，false：不压缩
		// A sample size of 2 decodes at half width and half height, a quarter of the pixels: a
		// 1000×800 resource becomes 500×400 before density scaling.
		options.inSampleSize=2;//采样率,2
		Bitmap bitmap=BitmapFactory.decodeResource(mContext.getResources(),bigPic, options);
		bigPictureStyle.bigPicture(bitmap);
        bigPictureStyle.bigLargeIcon(bitmap);
        // setCompatBuilder was passed null content, so the text is set here; it shows while the
        // picture is collapsed.
        cBuilder.setContentText(content);//setSummaryText缺省时候的文本
        cBuilder.setStyle(bigPictureStyle);
        sent();
		 
	}

	/** 发送一通知*/
	private void sent(){
		// Keeps one build in the field and posts a second build under the same id, replacing
		// whatever this id showed before.
		notification = cBuilder.build();
		notificationManager.notify(notificationId,cBuilder.build());
	}

	/** 清除所有通知栏消息*/
	public static void clearNotification(){
		// Relies on the utilcode Utils holding a context. It cancels every notification this app
		// posted, including ones from other instances.
		NotificationManager nm = (NotificationManager)Utils.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancelAll();
	}

	/**清除指定通知栏消息*/	
	public static void clearNotification(int notifyId){
		NotificationManager nm = (NotificationManager)Utils.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
		// Cancels only the notification with that id, such as one from nextNotifyId passed to the
		// constructor.
		nm.cancel(notifyId);
	}
}
