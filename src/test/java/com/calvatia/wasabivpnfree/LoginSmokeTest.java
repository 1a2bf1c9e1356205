package com.calvatia.wasabivpnfree;

import static org.junit.Assert.assertEquals;

import com.calvatia.wasabivpnfree.wasabi_main.api.ApiService;
import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponentImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.vpn.service.VpnServiceMessages;

@RunWith(RobolectricTestRunner.class)
public class LoginSmokeTest extends BackendTestBase {

    @Test
    public void registersThroughApiService() throws Exception {
        ApiService api = AppComponentImpl.builder().withApplication(RuntimeEnvironment.getApplication()).build().getVpnProfile();
        VpnServiceMessages.RegistrationResponse[] result = new VpnServiceMessages.RegistrationResponse[1];
        api.register("smoke@example.com", "password1", "dev", "undefined").subscribe(r -> result[0] = r, Throwable::printStackTrace);
        waitFor(() -> result[0] != null);
        assertEquals(0, result[0].getCode());
    }
}
