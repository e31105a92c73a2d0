package com.telvedex.sdk.dagger;

import android.content.Context;

/**
 * This is a class used for keeping track of our main DI component
 **/
public class ComponentHolder {

    private static AppComponent component;

    //build it
    public static void initialize(Context context) {
        component = DaggerAppComponent.builder()
                .setAppModule(new AppModule(context))
                .build();
    }

    public static AppComponent getComponent() {
        return component;
    }



}
