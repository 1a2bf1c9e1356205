/*
 * Runs the sign-in screen. It shows a splash, asks for location permission on Android 6 and later,
 * then tries to reuse stored credentials and the stored VPN profile to go straight to the connect
 * screen. If the credentials are incomplete, or the server-list call fails or returns a nonzero
 * code, it shows the login fragment instead; the register and reset fragments are reached through
 * FragmentTag events on the shared bus. After login, the login fragment passes a config text to
 * importOvpnConfig, which imports it, polls the importer until done, then reruns
 * loadProfileAndConnect.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.tasks.Task;
import com.calvatia.wasabivpnfree.R;
import com.calvatia.wasabivpnfree.VpnProfile;
import com.calvatia.wasabivpnfree.core.ProfileManager;
import com.calvatia.wasabivpnfree.wasabi_main.app.ConfigImporter;
import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;
import com.calvatia.wasabivpnfree.wasabi_main.screens.connect.WasabiConnectActivity;
import com.calvatia.wasabivpnfree.wasabi_main.screens.info.InfoActivity;
import com.calvatia.wasabivpnfree.wasabi_main.utils.BusHolder;
import com.calvatia.wasabivpnfree.wasabi_main.utils.CredentialsStore;

import app.vpn.service.VpnServiceMessages.RoutesResponse;
import app.vpn.service.VpnServiceMessages.TrafficStatisticResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableInterval;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class AuthScreenActivity extends dagger.android.support.DaggerAppCompatActivity implements OnMapReadyCallback {


    /**
     * Set for two seconds after a back press on the visible login fragment; a second back press
     * while it is set leaves through the default back behaviour.
     */
    boolean exitPending = false;
    /**
     * Event source shared with the fragments, which post FragmentTag objects to it to switch the
     * visible fragment; it is read in onCreate.
     */
    BusHolder.Bus bus;

    AuthScreenContract.AuthPresenter presenter;

    @BindView(R.id.authLayout)
    FrameLayout authLayout;

    @BindView(R.id.wasabiAuthFrameLayout)
    LinearLayout content;

    @BindView(R.id.splashImage)
    ImageView splashImage;

    @BindView(R.id.wasabi_auth_logo)
    ImageView logo;
    @BindView(R.id.auth_tos_textview)
    TextView mAuthTOSText;
    /**
     * Holds the bus subscription made in onCreate; disposed in onDestroy.
     */
    Disposable startupSubscription;
    /**
     * Holds the polling subscription started by importConfig; disposed by cleanupImport once the
     * import is done, or by onDestroy.
     */
    Disposable importSubscription;
    Disposable destroySubscription;
    /**
     * Returned by ButterKnife.bind in onCreate; it clears the bound view fields when unbound.
     */
    Unbinder unbinder;
    private ProfileManager profileManager;
    private FusedLocationProviderClient locationClient;
    AppComponent appComponent;
    private boolean initialized = true;
    boolean permissionChecked = false;
    /**
     * Cache file holding the last config text written by importOvpnConfig; cleanupImport deletes
     * it once the import reports done.
     */
    File tempConfigFile = null;

    public AuthScreenActivity() {
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }


    /**
     * Tap handler for the terms text; opens the info screen with INFO_TYPE 1.
     */
    private void openInfoScreen(View v) {
        Intent i = new Intent(this, InfoActivity.class);
        i.putExtra("INFO_TYPE", 1);
        startActivity(i);
    }

    /**
     * OK handler of the server override dialog: stores the typed text exactly as entered, empty
     * text included, then shows a long toast.
     */
    private void saveServerOverride(EditText input, DialogInterface dialog, int which) {
        String serverOverride = input.getText().toString();
        appComponent.getServerUrlStore().setServerUrl(serverOverride);
        Toast.makeText(getBaseContext(), R.string.debug_unload_app, Toast.LENGTH_LONG).show();
    }

    /**
     * Completion listener for the last-location request; the task result is not read.
     */
    private static void onLocationResult(Task e) {
    }

    /**
     * Records the user id from the traffic response for analytics, then polls the importer. The
     * first tick comes 100 ms after subscribing and then every 200 ms, so checks run at 100, 300,
     * 500 ms and so on. An error in the poll falls back to the login fragment through
     * handleLoginError.
     */
    private void importConfig(ConfigImporter configImporter, TrafficStatisticResponse trafficStatisticResponse) throws Exception {
        appComponent.getAnalytics().setUserId(trafficStatisticResponse.getUserId());

        // Poll until the config importer reports that the import has finished; the ticks are
        // handled on the main thread, where they change the screen
        importSubscription = new ObservableInterval(100L, 200L, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> finishImport(configImporter, tick),
                        throwable -> handleLoginError(throwable),
                        () -> ignoreCompletion(),
                        subscription -> ignoreSubscription(subscription));
    }

    /**
     * Runs on the main thread for each tick. Ticks before the importer reports done have no
     * effect. On the first tick after it reports done, the profile is loaded, the temp file is
     * deleted and the poll is disposed, so no more ticks arrive.
     */
    private void finishImport(ConfigImporter configImporter, Long tickResult) throws Exception {
        if (configImporter.isImportDone()) {
            timber.log.Timber.v("Config import done, start ConnectActivity");
            loadProfileAndConnect();
            cleanupImport();
        }
    }

    /**
     * Decides the screen from the server-list response. A nonzero code shows the login fragment.
     * Code 0 with complete credentials and an existing profile finishes this screen and opens the
     * connect screen. Code 0 in any other case leaves the screen as it is.
     */
    private void onProfileLoaded(CredentialsStore.Credentials credentials, VpnProfile profile, RoutesResponse routesResponse) throws Exception {

        if (routesResponse.getCode() != 0) {
            showLoginFragment();
        } else {
            if (credentials.isComplete() && null != profile) {
                openConnectScreen();
            }
        }
    }

    private static void ignoreSubscription(Disposable disposable) throws Exception {

    }

    /**
     * Maps bus events to fragments. Objects that are not FragmentTag, and tags other than the
     * three ids below, are ignored.
     */
    private void onFragmentEvent(Object event) throws Exception {
        if (event instanceof FragmentTag) {
            String fragID = ((FragmentTag) event).tag;

            switch (fragID) {
                case "AUTH_FRAG_ID": showLoginFragment(); break;
                case "REGISTER_FRAG_ID": showRegisterFragment(); break;
                case "RESET_FRAG_ID": showResetFragment(); break;
            }
        }
    }

    /**
     * Error handler of the traffic fetch in importOvpnConfig. It only prints the stack trace, so
     * the screen stays as it is and no polling starts.
     */
    private static void logThrowable(Throwable throwable) throws Exception {
        throwable.getMessage();
        throwable.printStackTrace();
    }

    /**
     * true gives the green background with the splash image and hides the form container; false
     * gives a white background, hides the splash and shows the container.
     */
    private void showSplash(boolean visible) {
        if (visible) {
            authLayout.setBackgroundColor(getResources().getColor(R.color.wasabiBasicGreen));
            splashImage.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
        } else {
            authLayout.setBackgroundColor(getResources().getColor(R.color.md_white_1000));
            splashImage.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
        }
    }

    private static void ignoreProfileError(Throwable throwable) throws Exception {

    }

    private static void ignoreImportError(Throwable throwable) throws Exception {

    }

    /**
     * Error path shared by the import poll and the server-list fetch: logs the message, then falls
     * back to the login fragment.
     */
    private void handleLoginError(Throwable throwable) throws Exception {
        throwable.getMessage();
        throwable.printStackTrace();
        timber.log.Timber.v("Throwable : " + throwable.getMessage());
        showLoginFragment();
    }

    private static void ignoreStartupError(Throwable throwable) throws Exception {
    }

    /**
     * Dialog prefilled with the current server URL. OK stores the edited text through
     * saveServerOverride; Cancel only closes the dialog.
     */
    private void showServerOverrideDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Override server");
        EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setText(this.appComponent.getServerUrlStore().getServerUrl());
        builder.setView(input);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> saveServerOverride(input, dialog, which));
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> cancelDialog(dialog, which));
        builder.show();
    }

    /**
     * Puts the stored credentials into the API session before any server call, so fetchServers
     * below runs with them. If the stored profile exists, its app list is marked as a disallowed
     * list, this app's package is added to it, and the profile is saved before anything else is
     * checked.
     */
    private void loadProfileAndConnect() {
        CredentialsStore.Credentials credentials = this.appComponent.getCredentialsStore().getCredentials();
        appComponent.getApiService().getSession().setCredentials(credentials);
        profileManager = ProfileManager.getInstance(this.getApplicationContext());

        VpnProfile profile = profileManager.getProfileByName("wasabi");
        if (null != profile) {
            timber.log.Timber.v("Profile exists: " + profile.name);
            profile.allowedAppsAreDisallowed = true;
            profile.allowedApps.add("com.calvatia.wasabivpnfree");
            profileManager.saveProfile(this.getApplicationContext(), profile);
        }

        // Incomplete credentials stop here with the login fragment; no server call is made.
        if (!credentials.isComplete()) {
            timber.log.Timber.v("Invalid credentials");
            showLoginFragment();
        } else {
            // The server list is fetched on an IO thread and handled on the main thread. The
            // credentials and profile read above go to onProfileLoaded together with the response.
            // Failures reach handleLoginError; the doOnError hook does nothing.
            appComponent.getApiService().fetchServers().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(throwable -> ignoreStartupError(throwable)).subscribe(response ->  onProfileLoaded(credentials, profile, response), throwable -> handleLoginError(throwable));
        }
    }

    /**
     * finish() removes this screen from the back stack, so pressing back on the connect screen
     * does not return here.
     */
    private void openConnectScreen() {
        finish();
        startActivity(new Intent(this, WasabiConnectActivity.class));
    }

    private void clearExitPending() {
        exitPending = false;
    }

    private static void ignoreCompletion() throws Exception {

    }

    /**
     * Replaces the stored profile with one imported from payloadConfig. The old profile is
     * removed, the text is written to a new cache file, and the importer is given that file's Uri.
     * If the file cannot be created, the Uri stays null and null is passed on. Importer exceptions
     * are only printed, and the traffic fetch that starts polling runs in every case.
     */
    public void importOvpnConfig(String payloadConfig) {
        profileManager = ProfileManager.getInstance(getApplicationContext());
        VpnProfile profile = profileManager.getProfileByName("wasabi");
        if (null != profile) {
            profileManager.removeProfile(this.getApplicationContext(), profile);
        }
        File cacheDir = this.getCacheDir();
        try {
            tempConfigFile = File.createTempFile("wasabi", "ovpn", cacheDir);
            tempConfigFile.setWritable(true);
            // try-with-resources closes the writer even when write throws; the file itself stays
            // in the cache until cleanupImport.
            try (FileWriter configWriter = new FileWriter(tempConfigFile)) {
                configWriter.write(payloadConfig);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Uri configUri = null;
        if (tempConfigFile != null) {
            configUri = Uri.fromFile(tempConfigFile);
        }

        ConfigImporter configImporter = appComponent.getConfigImporter();
        try {
            configImporter.importFromUri(this, configUri);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }
        // Traffic data is fetched only after the import has been started; the response starts the
        // poll in importConfig, and errors are only logged.
        appComponent.getApiService().fetchTraffic().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(throwable -> ignoreImportError(throwable)).subscribe(response -> importConfig(configImporter, response), (Throwable throwable) -> logThrowable(throwable));
    }

    /**
     * Hides the soft keyboard. When no view has focus, a new View is used to supply the window
     * token, and nothing is done if the input service is unavailable.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = this.getCurrentFocus();
        if(view == null) {
            view = new View(this);
        }

        if(imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    /**
     * With the login fragment visible, the first press shows a snackbar and arms exitPending, and
     * a Handler clears it 2000 ms later. With any other fragment, back returns to the login
     * fragment. A press within those 2 s goes to the default handling.
     */
    @Override
    public void onBackPressed() {
        if (!exitPending) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.auth_screen_content);
            if (fragment != null && fragment.isVisible() && fragment instanceof AuthScreenFragmentLogin) {
                Snackbar.make(content, R.string.press_back_again_to_exit, Snackbar.LENGTH_SHORT).show();
                exitPending = true;
                new Handler().postDelayed(() -> clearExitPending(), 2000);
            } else {
                showLoginFragment();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Views are bound before showSplash(true), which uses them. On Android 6 and later,
     * loadProfileAndConnect waits for onRequestPermissionsResult; on older versions it runs at
     * once. A missing stored profile shows the login fragment straight away, while the server
     * check is still pending.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_login);
        unbinder = ButterKnife.bind(this);
        appComponent.getAnalytics().start();
        appComponent.getAdsManager().loadAds();
        showSplash(true);
        appComponent.getPollingServerObservable().init();

        com.appsflyer.AppsFlyerLib.getInstance().sendDeepLinkData(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
            requestLocationPermission();
        } else {
            permissionChecked = true;
            loadProfileAndConnect();
        }

        // Opaque status bar in the app's green
        Window window = this.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.wasabiTopBarGreen));
        }

        profileManager = ProfileManager.getInstance(this.getApplicationContext());
        VpnProfile vpnProfile = profileManager.getProfileByName("wasabi");
        if (vpnProfile == null) {
            showLoginFragment();
            timber.log.Timber.v("Profile doesn't exist, adding login fragment");
        }
        // Bus subscription that drives fragment switches; kept so onDestroy can dispose it.
        startupSubscription = bus.getEvents().subscribe(event -> onFragmentEvent(event));

        mAuthTOSText.setOnClickListener(view -> this.openInfoScreen(view));
        // The debug long-press is attached only when the isDebugServerAllowed resource is true.
        if (this.getResources().getBoolean(R.bool.isDebugServerAllowed)) {
            // Holding the logo for nine seconds opens the server override dialog
            logo.setOnTouchListener(new View.OnTouchListener() {
                private Handler handler;
                // Posted on ACTION_DOWN and removed on ACTION_UP, so it runs only if the finger
                // stays down for the full 9000 ms.
                Runnable longPressRunnable = () -> openDialog();

                private void openDialog() {
                    AuthScreenActivity.this.showServerOverrideDialog();
                }

                // Returns true for every event so the logo keeps receiving the touch stream,
                // including the ACTION_UP that cancels the pending dialog.
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            this.handler = new Handler();
                            this.handler.postDelayed(this.longPressRunnable, 9000L);
                            break;
                        case MotionEvent.ACTION_UP:
                            this.handler.removeCallbacks(this.longPressRunnable);
                    }

                    return true;
                }
            });
        }
    }

    /**
     * Disposing both subscriptions stops bus events and poll ticks from reaching this screen after
     * it is destroyed.
     */
    @Override
    public void onDestroy() {
        if (startupSubscription != null) {
            startupSubscription.dispose();
        }
        if (importSubscription != null) {
            importSubscription.dispose();
        }

        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    /**
     * Code 123 matches the request made in requestLocationPermission. Only the first result is
     * checked, and it is only reported to analytics as a geo-restriction flag; granted or not,
     * startup continues with loadProfileAndConnect.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                appComponent.getAnalytics().logGeoRestriction(true);
            } else {
                appComponent.getAnalytics().logGeoRestriction(false);
            }
            permissionChecked = true;
            loadProfileAndConnect();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    /**
     * Asks for fine and coarse location with request code 123 if any of the three checks fails. It
     * then creates the fused location client once and requests the last location, whose result
     * onLocationResult leaves unused.
     */
    public void requestLocationPermission() {
        String Perm_FINE = "android.permission.ACCESS_FINE_LOCATION";
        String Perm_COARSE = "android.permission.ACCESS_COARSE_LOCATION";
        String Perm_VPN = "android.permission.BIND_VPN_SERVICE";
        if ((ContextCompat.checkSelfPermission(this, Perm_FINE) != PackageManager.PERMISSION_GRANTED)
                || (ContextCompat.checkSelfPermission(this, Perm_COARSE) != PackageManager.PERMISSION_GRANTED)
                || (ContextCompat.checkSelfPermission(this, Perm_VPN) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{Perm_FINE, Perm_COARSE}, 123);
        }
        if (null == locationClient) {
            locationClient = LocationServices.getFusedLocationProviderClient(this);
        }
        locationClient.getLastLocation().addOnCompleteListener(this, location -> onLocationResult(location));
    }

    /**
     * Reuses the login fragment if it already occupies the content container; otherwise it
     * replaces the container's fragment. Either way the splash is hidden.
     */
    public void showLoginFragment() {

        Fragment current = getSupportFragmentManager().findFragmentById(R.id.auth_screen_content);
        AuthScreenFragmentLogin login = current instanceof AuthScreenFragmentLogin ? (AuthScreenFragmentLogin) current : null;
        if (login == null) {
            login = AuthScreenFragmentLogin.newInstance("S");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.auth_screen_content, login);
            transaction.commit();
        }

        showSplash(false);
    }

    /**
     * Puts a new register fragment into the content container unless the lookup finds one, then
     * hides the splash.
     */
    public void showRegisterFragment() {

        AuthScreenFragmentRegister register = (AuthScreenFragmentRegister) getSupportFragmentManager().findFragmentById(R.id.wasabiSignUpFrame);
        if (register == null) {
            register = AuthScreenFragmentRegister.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.auth_screen_content, register);
            transaction.commit();
        }

        showSplash(false);
    }

    /**
     * Puts a new reset fragment into the content container unless the lookup finds one, then hides
     * the splash.
     */
    public void showResetFragment() {
        AuthScreenFragmentReset resetFragment = (AuthScreenFragmentReset) getSupportFragmentManager().findFragmentById(R.id.wasabiResetFrame);
        if (resetFragment == null) {
            resetFragment = AuthScreenFragmentReset.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.auth_screen_content, resetFragment);
            transaction.commit();
        }

        showSplash(false);
    }

    /**
     * Called from finishImport after the importer reports done: it deletes the temp config file
     * and stops the poll if it is still live.
     */
    void cleanupImport() {
        tempConfigFile.delete();
        if (importSubscription != null && !importSubscription.isDisposed() ) {
            importSubscription.dispose();
        }
    }

    /**
     * Bus event naming the fragment to show; onFragmentEvent acts only on AUTH_FRAG_ID,
     * REGISTER_FRAG_ID and RESET_FRAG_ID.
     */
    static class FragmentTag {
        String tag = "";

        FragmentTag(String tag) {
            this.tag = tag;
        }
    }

}
