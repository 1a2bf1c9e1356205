package com.calvatia.wasabivpnfree;

import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;

import com.calvatia.wasabivpnfree.core.TunnelService;
import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;

import dagger.android.DaggerActivity;

/**
 * Starts the "wasabi" profile: asks the user for the VPN permission when the system wants it, then
 * starts the tunnel and finishes. It shows nothing of its own.
 */
public class LaunchVPN extends DaggerActivity {

    private static final int START_VPN_PROFILE = 70;

    AppComponent appComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // prepare returns null once the user has allowed this app's VPN.
        Intent permissionIntent = VpnService.prepare(this);
        if (permissionIntent != null) {
            startActivityForResult(permissionIntent, START_VPN_PROFILE);
        } else {
            startTunnel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == START_VPN_PROFILE) {
            boolean accepted = resultCode == RESULT_OK;
            // Also stores the user's first answer.
            appComponent.getAnalytics().logVpnRestriction(accepted);
            if (accepted) {
                startTunnel();
            } else {
                finish();
            }
        }
    }

    private void startTunnel() {
        Intent tunnel = new Intent(this, TunnelService.class);
        tunnel.putExtra(TunnelService.EXTRA_PROFILE_NAME, "wasabi");
        startService(tunnel);
        finish();
    }
}
