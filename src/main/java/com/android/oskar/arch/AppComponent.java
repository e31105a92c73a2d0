/*
 * Singleton-scoped Dagger component that lists every module the graph draws from. It can fill
 * App's injector fields and expose the shared ViewModelFactory, and DaggerAppComponent implements
 * it.
 */
package com.android.oskar.arch;

import com.android.oskar.App;
import com.android.oskar.network.NetworkModule;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, NetworkModule.class, EmptyModule.class, BindingModule.class,
        ServiceModule.class, ActivityModule.class, AndroidInjectionModule.class,
        AndroidSupportInjectionModule.class})
public interface AppComponent {

    void inject(App app);

    ViewModelFactory viewModelFactory();
}
