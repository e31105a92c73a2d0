/*
 * Empty Dagger module that contributes no bindings to AppComponent.
 */
package com.android.oskar.arch;

import dagger.Module;

@Module
abstract class BindingModule {
}
