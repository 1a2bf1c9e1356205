/*
 * Lists VPN servers in a RecyclerView and turns a tap on a row into a route change. setServers
 * supplies the rows, and bindServer fills each one and wires its click to onServerClick. That
 * method blocks further taps for three seconds and asks the API service to change route. On a zero
 * response code it saves the server as the last connection, logs the country and tells the
 * listener. The listener should be set before holders are created, because each holder copies it
 * and the reply handlers call it.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.server_select;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vpn.service.VpnServiceMessages;

import com.calvatia.wasabivpnfree.R;
import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;
import com.calvatia.wasabivpnfree.wasabi_main.model.ServerItem;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ServerAdapter extends RecyclerView.Adapter
{
	/**
	 * Filled by the members injector after construction; this class never assigns it.
	 */
	AppComponent app;
	/**
	 * Holds only the latest route-change subscription.
	 */
	private io.reactivex.disposables.Disposable disposable;
	/**
	 * True from a server tap until the three-second timer fires; while it is set, taps only show a
	 * toast.
	 */
	private boolean switching;
	/**
	 * Null until setServers is called; getItemCount and binding read it directly.
	 */
	private List<ServerItem> servers;
	private ServerViewHolder.ServerActionListener listener;

	/**
	 * Draws an opaque rounded rectangle into a transparent bitmap of the same size, then draws the
	 * source with SRC_IN so only pixels inside the rectangle remain. With radius 0, as bindServer
	 * passes, the output matches the square source. Null in gives null out.
	 */
	private static Bitmap roundBitmap(Bitmap bitmap,int radius)
	{
		if(bitmap == null)
		{
			return null;
		}
		Bitmap output_bitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output_bitmap);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);
		// Clears the canvas to fully transparent so the area outside the rounded rectangle stays
		// empty.
		canvas.drawARGB(0, 0, 0, 0);

		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, radius, radius, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		return output_bitmap;
	}
	/**
	 * Reuses a BitmapDrawable's own bitmap when it has one. Otherwise it renders the drawable into
	 * a new bitmap of its intrinsic size, or 1x1 when either intrinsic size is not positive. A
	 * null drawable gives null.
	 */
	private static Bitmap toBitmap(Drawable drawable) {
		if (drawable == null) {
		    return null;
		}
		else if(drawable instanceof BitmapDrawable)
		{
			BitmapDrawable bitmapDrawable = ((BitmapDrawable) drawable);
			if(bitmapDrawable.getBitmap() != null) {
				return bitmapDrawable.getBitmap();
			}
		}
		
		Bitmap bitmap;
		if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
		    bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		} else {
		    bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		}
		

		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * Rows with a negative id ignore taps, which matches the faded look bindServer gives them.
	 */
	private void onServerClick(int index, View view)
	{
		if(servers.get(index).id < 0)
		{
			return;
		}
		if(switching)
		{
			Toast.makeText(view.getContext(), R.string.wait_before_switching_server, Toast.LENGTH_LONG).show();
			return;
		}
		// Set before the request starts, so a second tap within three seconds is refused whatever
		// the request's outcome; only the timer clears it.
		switching = true;
		//throttle server clicks to once per 3 seconds
		Observable.timer(3000, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new Observer()
				{
					@Override
					public void onSubscribe(io.reactivex.disposables.Disposable disposable)
					{

					}
					// Called from onNext with the timer's single value; errors and completion
					// leave switching as it is.
					public void resetSwitching(Long value)
					{
						ServerAdapter.this.switching = false;
					}
					@Override
					public void onError(Throwable e)
					{

					}
					
					@Override
					public void onNext(Object o)
					{
						resetSwitching((Long) o);
					}
					
					
					@Override
					public void onComplete()
					{

					}
				});


		// Only this request's disposable is kept, and onDetachedFromRecyclerView disposes it.
		disposable = app.getApiService().changeRoute(servers.get(index).id)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(o -> {
					onConnectResponse(index, o);
				}, error -> {
					onConnectError(error);
				});
	}
	/**
	 * A nonzero code ends here silently: nothing is saved and the listener is not told.
	 */
	private void onConnectResponse(int index, Object o) throws Exception
	{
		VpnServiceMessages.ChangeRouteResponse response = (VpnServiceMessages.ChangeRouteResponse) o;
		if( response.getCode() != 0) {
			return;
		}
		
		// Saved under the row's display name, which the server-select activity compares with each
		// row's name to mark the selection.
		app.getCredentialsStore().saveLastConnection(servers.get(index).name,
				servers.get(index).countryCode,
				servers.get(index).id);
		app.getAnalytics().logCountryChange(servers.get(index).countryCode);
		listener.onConnect();
	}
	/**
	 * Failures are passed to the listener unchanged.
	 */
	private void onConnectError(Throwable throwable) throws Exception
	{
		listener.onError(throwable);
	}
	@Override
	public int getItemCount()
	{
		return servers.size();
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		return createServerViewHolder(parent, viewType);
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		bindServer((ServerViewHolder) holder, position);
	}

		/**
		 * Holders created earlier keep the listener they copied at creation, so set this before
		 * the list is shown.
		 */
		public void setListener(ServerAdapter.ServerViewHolder.ServerActionListener listener)
	{
		this.listener = listener;
	}
	
	/**
	 * Status 3 shows the active icon and status 2 the selected one. A reused holder first loses
	 * what an earlier row set.
	 */
	public void bindServer(ServerViewHolder holder,int index)
	{
		// A negative id hides the status icon and dims the whole row to half opacity.
		if(servers.get(index).id < 0)
		{
			holder.statusIcon.setVisibility(View.GONE);
			holder.container.setAlpha(0.5f);
		}
		else
		{
			holder.statusIcon.setVisibility(View.VISIBLE);
			holder.container.setAlpha(1f);
		}
		// With this reset, status 1 ends with no image at all.
		holder.statusIcon.setImageDrawable(null);
		
		if(servers.get(index).status == 3)
		{
			holder.statusIcon.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(app.getContext(),R.drawable.wasabi_server_active));
		}
		
		if(servers.get(index).status == 2)
		{
			holder.statusIcon.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(app.getContext(),R.drawable.wasabi_server_inactive_selected));
		}

		Bitmap flagImage = toBitmap(servers.get(index).flag);

		holder.countryName.setText(servers.get(index).name);
        holder.flagImage.setImageBitmap(roundBitmap(flagImage,0));

        if(!servers.get(index).vip)
		{
			holder.vipBadge.setVisibility(View.GONE);
		}

		// The lambda captures this bind's index, so a rebound holder sends taps for its new
		// position.
		holder.container.setOnClickListener(view -> onServerClick(index, view));
	}
	
	
	/**
	 * Keeps the given list reference and redraws every row.
	 */
	public void setServers(List<ServerItem> servers)
	{
		this.servers = servers;
		notifyDataSetChanged();
	}
	
	/**
	 * Disposing the pending route change keeps its reply from reaching the listener; the
	 * three-second timer is not cancelled.
	 */
	@Override
	public void onDetachedFromRecyclerView(RecyclerView recyclerView)
	{
		if(disposable != null)
		{
			disposable.dispose();
		}
	}
	
	public ServerViewHolder createServerViewHolder(ViewGroup parent,int viewType)
	{
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		LinearLayout container = (LinearLayout) inflater.inflate(R.layout.wasabi_location_free, parent, false);
		ServerViewHolder viewHolder = new ServerViewHolder(container);
		viewHolder.listener = listener;

		return viewHolder;
	}

	/**
	 * Looks up the row's views once, so binding only sets values.
	 */
	static class ServerViewHolder extends RecyclerView.ViewHolder
	{
		TextView countryName;
		ImageView flagImage;
		ImageView statusIcon;
		LinearLayout container;
        private final View vipBadge;
        ServerViewHolder(LinearLayout container)
		{
			super(container);
			this.countryName = container.findViewById(R.id.wasabi_location_country_name);
			this.flagImage = container.findViewById(R.id.wasabi_location_country_flag);
			this.vipBadge = container.findViewById(R.id.wasabi_location_VIP);
			this.statusIcon = container.findViewById(R.id.wasabi_location_status);
			this.container = container;
		}
		private ServerViewHolder.ServerActionListener listener;

        /**
         * onConnect follows a successful route change; onError receives a failed request's
         * throwable.
         */
        public interface ServerActionListener
        {
            void onConnect();
            void onError(Throwable error);
        }
	}
}
