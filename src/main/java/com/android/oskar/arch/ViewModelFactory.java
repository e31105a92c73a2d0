/*
 * Creates ViewModels on request by finding a provider for the requested class in the injected
 * class-to-provider map, falling back to a registered subtype, and calling that provider.
 */
package com.android.oskar.arch;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
class ViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    @Inject
    ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // An exact key match wins; for example, SearchViewModel.class returns a new
        // SearchViewModel built over a fresh SearchRepository.
        Provider<? extends ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            // fall back to a creator registered for a subtype of the requested class
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : creators.entrySet()) {
                // Takes the first entry in map iteration order whose key is the requested class or
                // a subclass of it. Asking for ViewModel.class itself returns whichever registered
                // model the map yields first.
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        // Thrown outside the try block below, so an unregistered class surfaces as
        // IllegalArgumentException, not wrapped.
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        try {
            //noinspection unchecked
            return (T) creator.get();
        } catch (Exception e) {
            // Any exception from the provider, such as a failing dependency constructor, is
            // rethrown wrapped in RuntimeException.
            throw new RuntimeException(e);
        }
    }

}
