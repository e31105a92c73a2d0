package com.telvedex.sdk.manager;

import java.util.concurrent.Callable;

final class TemplateLookupCall implements Callable {
    private final String name;
    private final String key;

    private TemplateLookupCall(String name, String key) {
        this.name = name;
        this.key = key;
    }

    public static Callable create(String name, String key) {
        return new TemplateLookupCall(name, key);
    }

    @Override
    public Object call() throws Exception {
        return TemplateRepository.lookupTemplate(name, key);
    }
}
