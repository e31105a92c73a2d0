/*
 * Registers a Dagger subcomponent that injects PushReceiverService through the AndroidInjector
 * pattern; the nested abstract builder is what Dagger implements to create that subcomponent
 * whenever the service needs injecting.
 */
package com.android.oskar.arch;

import com.android.oskar.network.PushReceiverService;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = PushReceiverModule.PushReceiverSubcomponent.class)
public abstract class PushReceiverModule {

    @Subcomponent
    public interface PushReceiverSubcomponent extends AndroidInjector<PushReceiverService> {
        @Subcomponent.Builder
        abstract class PushReceiverSubcomponentBuilder extends AndroidInjector.Builder<PushReceiverService> {
        }
    }
}
