package io.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.telvedex.sdk.model.Asset;
import com.telvedex.sdk.model.DeviceId;
import com.telvedex.sdk.model.Module;
import com.telvedex.sdk.model.Photo;
import com.telvedex.sdk.model.Recall;
import com.telvedex.sdk.model.RecallResult;
import com.telvedex.sdk.model.Template;
import com.telvedex.sdk.model.Transaction;
import com.telvedex.sdk.model.UploadMedia;

import io.realm.internal.RealmStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class RealmStorageTest {
    private RealmConfiguration config;

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());
        config = config(3L, null);
    }

    @After
    public void tearDown() {
        RealmStore.delete(config.m());
    }

    private RealmConfiguration config(long version, RealmMigration migration) {
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder().a("storage-test.realm").a(version);
        return migration == null ? builder.a() : builder.a(migration).a();
    }

    private static UploadMedia media(String url, String transactionId) {
        Photo photo = new Photo();
        photo.setUrl(url);
        return new UploadMedia(photo, transactionId);
    }

    @Test
    public void storedObjectIsReadBackAfterClosingAndReopeningTheFile() {
        try (Realm realm = Realm.getInstance(config)) {
            realm.a(r -> r.c(new DeviceId("device-42")));
        }
        try (Realm realm = Realm.getInstance(config)) {
            DeviceId stored = realm.a(DeviceId.class).c();
            assertTrue(RealmObject.isManaged(stored));
            assertEquals("device-42", stored.getDeviceId());
        }
    }

    @Test
    public void queryFindsByFieldAndAlternatives() {
        try (Realm realm = Realm.getInstance(config)) {
            realm.a(r -> {
                r.c(media("file:///a.jpg", "t1"));
                r.c(media("file:///b.jpg", "t2"));
                r.c(media("", "t1"));
            });
            assertEquals(2, realm.a(UploadMedia.class).a("transactionId", "t1").b().size());
            assertEquals("file:///b.jpg", realm.a(UploadMedia.class).a("transactionId", "t2").c().getUrl());
            assertEquals(1, realm.a(UploadMedia.class).a("url").a().a("url", "").b().size());
            assertNull(realm.a(UploadMedia.class).a("transactionId", "t3").c());
        }
    }

    @Test
    public void deletingRemovesTheObjectAndItsPlaceInLists() {
        try (Realm realm = Realm.getInstance(config)) {
            Photo photo = new Photo();
            photo.setUrl("file:///front.jpg");
            Asset asset = new Asset();
            asset.setAssetId("A-1");
            asset.setPhotos(Arrays.asList(photo));
            realm.a(r -> r.c(asset));

            Asset stored = realm.a(Asset.class).c();
            realm.a(r -> realm.a(Photo.class).b().d());
            assertEquals(0, stored.getPhotos().size());
            realm.a(r -> stored.deleteFromRealm());
            assertFalse(stored.isValid());
            assertNull(realm.a(Asset.class).c());
        }
    }

    @Test
    public void listFieldKeepsItsObjectsAndChangesToThem() {
        try (Realm realm = Realm.getInstance(config)) {
            Photo first = new Photo();
            first.setUrl("file:///1.jpg");
            Photo second = new Photo();
            second.setUrl("file:///2.jpg");
            Asset asset = new Asset();
            asset.setPhotos(Arrays.asList(first, second));
            realm.a(r -> r.c(asset));

            Asset stored = realm.a(Asset.class).c();
            RealmList<Photo> photos = stored.getPhotos();
            assertEquals(2, photos.size());
            assertEquals("file:///2.jpg", photos.get(1).getUrl());

            realm.a(r -> photos.get(0).setNotation("scratch"));
            List<Photo> detached = realm.a(realm.a(Asset.class).c().getPhotos());
            assertEquals("scratch", detached.get(0).getNotation());
            assertFalse(RealmObject.isManaged(detached.get(0)));
        }
    }

    @Test
    public void aLinkTakesOnlyStoredObjectsWhileANewListFieldHasItsObjectsCopiedIn() {
        try (Realm realm = Realm.getInstance(config)) {
            realm.a(r -> r.c(new Transaction()));
            Transaction stored = realm.a(Transaction.class).c();
            RecallResult result = new RecallResult();
            result.setVin("VIN-1");
            assertThrows(IllegalArgumentException.class, () -> realm.a(r -> stored.setRecallResult(result)));

            realm.a(r -> stored.setRecallResult(r.a(result)));
            Recall recall = new Recall();
            recall.setTitle("Airbag");
            realm.a(r -> realm.a(Transaction.class).c().getRecallResult().addRecall(recall));
            assertEquals("Airbag", realm.a(RecallResult.class).c().getRecalls().get(0).getTitle());

            Template template = new Template();
            realm.a(r -> r.c(template));
            Template storedTemplate = realm.a(Template.class).c();
            Module module = new Module();
            module.setModuleKey("F9");
            realm.a(r -> storedTemplate.setModules(Arrays.asList(module)));
            assertEquals("F9", realm.a(Template.class).c().getModules().get(0).getModuleKey());
        }
    }

    @Test
    public void writesOutsideATransactionAreRefusedAndAFailedOneIsRolledBack() {
        try (Realm realm = Realm.getInstance(config)) {
            assertThrows(IllegalStateException.class, () -> realm.c(new DeviceId("x")));
            assertThrows(RuntimeException.class, () -> realm.a(r -> {
                r.c(new DeviceId("y"));
                throw new RuntimeException("fails");
            }));
            assertNull(realm.a(DeviceId.class).c());
        }
    }

    @Test
    public void migrationAddsTheFieldsANewerSchemaVersionNeeds() {
        try (Realm realm = Realm.getInstance(config)) {
            realm.a(r -> r.c(new DeviceId("kept")));
        }
        DynamicRealm old = DynamicRealm.getInstance(config);
        old.beginTransaction();
        old.l().a("Template").a("introVideoUrl");
        old.commitTransaction();
        old.close();

        assertThrows(RealmMigrationNeededException.class, () -> Realm.getInstance(config(4L, null)));

        RealmConfiguration migrating = config(4L, (realm, oldVersion, newVersion) -> {
            if (oldVersion == 3L) {
                realm.l().a("Template").a("introVideoUrl", String.class);
            }
        });
        try (Realm realm = Realm.getInstance(migrating)) {
            assertEquals("kept", realm.a(DeviceId.class).c().getDeviceId());
            assertTrue(realm.l().a("Template").d("introVideoUrl"));
            realm.a(r -> r.c(new Template()));
            assertEquals(1, realm.a(Template.class).b().size());
        }
    }
}
