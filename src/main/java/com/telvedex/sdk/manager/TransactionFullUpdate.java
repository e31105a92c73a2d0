package com.telvedex.sdk.manager;

import io.realm.Realm;

import java.util.List;
import java.util.Map;

final class TransactionFullUpdate implements Realm.Transaction {
    private final TransactionManager manager;
    private final String key;
    private final Boolean flag;
    private final String value;
    private final List list;
    private final Realm realm;
    private final boolean enabled;
    private final Map map;

    private TransactionFullUpdate(TransactionManager manager,
                                 String key,
                                 Boolean flag,
                                 String value,
                                 List list,
                                 Realm realm,
                                 boolean enabled,
                                 Map map) {
        this.manager = manager;
        this.key = key;
        this.flag = flag;
        this.value = value;
        this.list = list;
        this.realm = realm;
        this.enabled = enabled;
        this.map = map;
    }

    public static Realm.Transaction create(TransactionManager manager,
                            String key,
                            Boolean flag,
                            String value,
                            List list,
                            Realm realm,
                            boolean enabled,
                            Map map) {
        return new TransactionFullUpdate(manager, key, flag, value, list, realm, enabled, map);
    }

    @Override
    public void execute(Realm realm) {
        TransactionManager.lambda$initializeTransaction$20(manager, key, flag, value, list, this.realm, enabled, map, realm);
    }
}
