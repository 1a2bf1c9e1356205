/*
 * Activity that lists the current session's servers and returns to its caller once one is chosen.
 * onCreate sets up the window and toolbar. It then either builds rows with flag drawables and
 * selection status and hands them to the injected adapter, or starts the connect activity when the
 * session has no servers. A successful route change sets a result intent marked CONNECT or SWITCH,
 * depending on whether the VPN is connected, and finishes; an error shows a snackbar. app and
 * adapter come from injection and are only used after super.onCreate.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.server_select;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.vpn.service.VpnServiceMessages;

import butterknife.ButterKnife;

import com.calvatia.wasabivpnfree.R;
import com.calvatia.wasabivpnfree.core.VpnStatus;
import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;
import com.calvatia.wasabivpnfree.wasabi_main.model.ServerItem;
import com.calvatia.wasabivpnfree.wasabi_main.screens.connect.WasabiConnectActivity;

import java.util.ArrayList;
import java.util.List;

public class WasabiServerSelect extends dagger.android.support.DaggerAppCompatActivity
{
	public ServerAdapter adapter;
	
	private RecyclerView recyclerView;
	
	/**
	 * Set by injection and cleared in onDestroy; nothing may read it after that.
	 */
	AppComponent app;
	private RecyclerView.LayoutManager layoutManager;
	
	/**
	 * Anchored on the screen's root layout, with the snackbar's text view enlarged to 16 sp.
	 */
	private void showSnackbar(String message)
	{
		Snackbar snackbar = Snackbar.make(findViewById(R.id.wasabiServerSelectLayout), message, Snackbar.LENGTH_LONG);
		TextView snackbar_text = snackbar.getView().findViewById(R.id.snackbar_text);
		snackbar_text.setTextSize(16);
		snackbar.show();
	}
	
	private void populateServerList()
	{
		List<ServerItem> servers = new ArrayList<>();
		for(VpnServiceMessages.Route server : app.getApiService().getSession().getServers())
		{
			// Builds the flag resource name from the country code, so "DE" becomes mipmap
			// "de_flag"; getIdentifier returns 0 when no such resource exists.
			String flagName = server.getCountryCode().toLowerCase() + "_flag";
			int resId = getResources().getIdentifier(flagName, "mipmap", this.getPackageName());
			// This "Country, City" string is both the row label and the key compared with the
			// saved last connection, for example "France, Paris".
			String name = server.getCountry() + ", " + server.getCity();
			// Read inside the loop, so the credentials store is queried once per server.
			String selectedName = app.getCredentialsStore().getLastConnection().server;
			// 1: not selected, 2: selected, 3: selected and connected
			int status = 1;
			if(name.equals(selectedName))
			{
				status = 2;
			}
			// Checked after the selection test so that a connected VPN upgrades status 2 to 3.
			if(VpnStatus.isConnected() && name.equals(selectedName))
			{
				status = 3;
			}
			// Stays null when no flag resource matched; the adapter's toBitmap and roundBitmap
			// then give a null image.
			Drawable flag = null;
			if(resId != 0)
			{
				flag = android.support.v4.content.ContextCompat.getDrawable(this, resId);
			}
			// Every row is marked non-VIP and keeps the route's id for the change-route request.
			servers.add(new ServerItem(name, server.getCountryCode(), flag, false, status, server.getId()));
		}
		recyclerView = findViewById(R.id.freeRecyclerView);
		recyclerView.setHasFixedSize(true);
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		// Set before setServers and setAdapter, so the holders created for this list copy this
		// listener.
		adapter.setListener(new ServerAdapter.ServerViewHolder.ServerActionListener()
		{
			@Override
			public void onConnect()
			{
				Intent intent = new Intent(app.getContext(), WasabiConnectActivity.class);
				// When the VPN is already connected, the intent says SWITCH instead of CONNECT and
				// the secondary interstitial is shown before finishing.
				if(!VpnStatus.isConnected())
				{
					intent.putExtra("CONNECT", true);
				}
				else
				{
					intent.putExtra("SWITCH", true);
					WasabiServerSelect.this.app.getAdsManager().showSecondaryInterstitial();
				}
				setResult(RESULT_OK, intent);
				finish();
			}
			
			
			@Override
			public void onError(Throwable error)
			{
				WasabiServerSelect.this.showSnackbar(WasabiServerSelect.this.app.getApiService().getErrorMessage(error));
			}
		});
		adapter.setServers(servers);
		recyclerView.setAdapter(adapter);
	}
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wasabi_server_select);
		ButterKnife.bind(this);
		
		Window window = getWindow();
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(android.support.v4.content.ContextCompat.getColor(this, R.color.wasabiTopBarGreen));
		}
		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle(getString(R.string.list_of_servers));
		setSupportActionBar(toolbar);
		
		// A missing action bar only prints a stack trace instead of stopping the screen.
		try
		{
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// With an empty server list, the rows are never built and the connect activity is started;
		// this activity itself is not finished.
		if(app.getApiService().getSession().getServers().size() != 0)
		{
			populateServerList();
		}
		else
		{
			startActivity(new Intent(this, WasabiConnectActivity.class));
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Returns true without inflating anything; only the home button is handled in
		// onOptionsItemSelected.
		return true;
	}
	
	@Override
	public void onDestroy()
	{
		// Removing the adapter calls its onDetachedFromRecyclerView, which disposes the pending
		// route change.
		if(recyclerView != null)
		{
			recyclerView.setAdapter(null);
		}
		app = null;
		super.onDestroy();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch(item.getItemId())
		{
			case android.R.id.home:
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onResume()
	{
		app.getAnalytics().logCountriesScreen();
		super.onResume();
	}
}
