/*
 * Defines the member injector for the BuyPlan screen and the abstract builder through which the
 * graph creates it.
 */
package com.calvatia.wasabivpnfree.wasabi_main.component;

import com.calvatia.wasabivpnfree.wasabi_main.screens.buyplan.BuyPlan;

import dagger.android.AndroidInjector;

// Injector for BuyPlan together with its builder.
public abstract class BuyPlanActivityInjectorHolder {

    public interface BuyPlanActivityInjector extends AndroidInjector<BuyPlan> {
        abstract class BuyPlanActivityInjectorBuilder extends
                AndroidInjector.Builder<BuyPlan>{ }
    }

}
