/*
 * Registers a Dagger subcomponent that injects InstanceIdService through the AndroidInjector
 * pattern; the nested abstract builder is what Dagger implements to create that subcomponent for
 * each injection.
 */
package com.android.oskar.arch;

import com.android.oskar.network.InstanceIdService;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = InstanceIdModule.InstanceIdSubcomponent.class)
public abstract class InstanceIdModule {

    @Subcomponent
    public interface InstanceIdSubcomponent extends AndroidInjector<InstanceIdService> {
        @Subcomponent.Builder
        abstract class InstanceIdSubcomponentBuilder extends AndroidInjector.Builder<InstanceIdService> {
        }
    }
}
